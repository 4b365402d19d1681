package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One option of a menu: id is the value sent back for it, text what is shown.
 */
data class MenuItem(
    val info: Short = 0,
    val id: String? = null,
    var text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(info.toInt())
        parcel.writeString(id)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem =
            MenuItem(parcel.readInt().toShort(), parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int): Array<MenuItem?> = arrayOfNulls(size)
    }
}
