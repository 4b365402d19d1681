/*
 * Holds the text and image forms of a payment receipt and passes them between Android components
 * as a Parcelable. Three string lists and two Bitmaps are written and read in the same order, so
 * both methods must change together.
 */
package br.com.velmeno.payment.model

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Receipt(
    val merchantReceipt: List<String>? = null,
    val cardholderReceipt: List<String>? = null,
    var fullReceipt: List<String>?,
    var merchantGraphicReceipt: Bitmap? = null,
    var cardholderGraphicReceipts: Bitmap? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Receipt> {
        /**
         * A list or Bitmap written as null reads back as null; the Bitmaps are loaded with this
         * class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): Receipt {
            return Receipt(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readParcelable(Receipt::class.java.classLoader),
                parcel.readParcelable(Receipt::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Receipt?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(merchantReceipt)
        parcel.writeStringList(cardholderReceipt)
        parcel.writeStringList(fullReceipt)
        parcel.writeParcelable(merchantGraphicReceipt, flags)
        parcel.writeParcelable(cardholderGraphicReceipts, flags)
    }

    fun hasFullReceipt(): Boolean {
        return fullReceipt != null
    }

    fun hasMerchantReceipt(): Boolean {
        // A side counts as present if either its text lines or its image is set, so a Receipt with
        // only merchantGraphicReceipt set still returns true.
        return merchantReceipt != null || merchantGraphicReceipt != null
    }

    fun hasCardholderReceipt(): Boolean {
        return cardholderReceipt != null || cardholderGraphicReceipts != null
    }

}
