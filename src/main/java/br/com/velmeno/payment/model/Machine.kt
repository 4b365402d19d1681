/*
 * Holds a machine's connection settings, all as strings, and parcels them as six strings in
 * declaration order. createFromParcel rebuilds the object positionally in that same order and
 * asserts each string with !!, so a null read from the parcel throws.
 */
package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable

data class Machine(
    var mode: String = "",
    var name: String = "",
    var address: String = "",
    var ipAddress: String = "",
    var tcpPort: String = "",
    var remoteControlPort: String = ""
) : Parcelable {

    /**
     * The fields carry no tags, so this order must match the order of the positional constructor
     * arguments in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(ipAddress)
        parcel.writeString(tcpPort)
        parcel.writeString(remoteControlPort)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Machine> {
        override fun createFromParcel(parcel: Parcel): Machine = Machine(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Machine?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Machine> = Creator()
    }
}
