/*
 * Carries a sale's values as a Parcelable so they can pass between Android components;
 * writeToParcel flattens the seven fields, and CREATOR rebuilds them in that same order.
 */
package br.com.velmeno.controlpay.model

import android.os.Parcel
import android.os.Parcelable

data class ControlPayInitSalePGWeb(
    val valueTransaction : String,
    val pagamentoExternoId         : Int,
    val paymentType     : String?,
    val cardType        : String? = null,
    val finType         : String? = null,
    val installments    : Int,
    val acquirer        : String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ControlPayInitSalePGWeb> {
        /**
         * Reads the values in exactly the order writeToParcel writes them, since a Parcel keeps no
         * field names; reordering either side would shift values into the wrong fields. The !!
         * holds for parcels this class wrote, because valueTransaction is never null.
         */
        override fun createFromParcel(parcel: Parcel): ControlPayInitSalePGWeb {
            return ControlPayInitSalePGWeb(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ControlPayInitSalePGWeb?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero, because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(valueTransaction)
        parcel.writeInt(pagamentoExternoId)
        parcel.writeString(paymentType)
        parcel.writeString(cardType)
        parcel.writeString(finType)
        parcel.writeInt(installments)
        parcel.writeString(acquirer)
    }
}
