package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable

/**
 * info is the PWINFO the menu answers (0 when none); menuType chooses the layout.
 */
data class MenuInfo(
    val info: Short = 0,
    val menuType: MenuType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(info.toInt())
        parcel.writeString(menuType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MenuInfo> {
        override fun createFromParcel(parcel: Parcel): MenuInfo =
            MenuInfo(parcel.readInt().toShort(), MenuType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<MenuInfo?> = arrayOfNulls(size)
    }
}
