package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Automation data sent with every transaction (PWINFO AUTNAME, AUTDEV, AUTVER and AUTCAP).
 */
data class PGWInfoApp(
    val name: String,
    val company: String,
    val version: String,
    val capacity: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(company)
        parcel.writeString(version)
        parcel.writeString(capacity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PGWInfoApp> {
        override fun createFromParcel(parcel: Parcel): PGWInfoApp = PGWInfoApp(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PGWInfoApp?> = arrayOfNulls(size)
    }
}
