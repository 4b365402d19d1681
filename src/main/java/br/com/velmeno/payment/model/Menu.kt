package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A menu to show: isAdm marks the administrative menu, isPaymentMode the payment mode choice
 * (its items answer with their id), ppCommand a menu asked by the pinpad.
 */
data class Menu(
    val menuInfo: MenuInfo,
    val menuTitle: String?,
    val numOpcoes: Int,
    val menuItens: List<MenuItem>,
    val teclasDeAtalho: Boolean,
    val timeout: Int,
    val itemInicial: Int,
    val ppCommand: Boolean,
    val isAdm: Boolean = false,
    val isPaymentMode: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        menuInfo.writeToParcel(parcel, flags)
        parcel.writeString(menuTitle)
        parcel.writeInt(numOpcoes)
        parcel.writeTypedList(menuItens)
        parcel.writeInt(if (teclasDeAtalho) 1 else 0)
        parcel.writeInt(timeout)
        parcel.writeInt(itemInicial)
        parcel.writeInt(if (ppCommand) 1 else 0)
        parcel.writeInt(if (isAdm) 1 else 0)
        parcel.writeInt(if (isPaymentMode) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu = Menu(
            MenuInfo.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt(),
            parcel.createTypedArrayList(MenuItem.CREATOR)!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Menu?> = arrayOfNulls(size)
    }
}
