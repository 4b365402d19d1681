/*
 * Holds the seven text fields of a cardholder receipt: date, time, merchant name, amount, holder
 * name, card number and transaction code. It moves them through a Parcel, and every field is a
 * nullable String, so a null value survives the round trip.
 */
package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable

data class CardholderReceipt(
    val date: String?,
    val time: String?,
    val merchantName: String?,
    val amount: String?,
    val cardHolderName: String?,
    val cardNumber: String?,
    val transactionCode: String?
) : Parcelable {
    /**
     * Each value is read in the same order that writeToParcel writes it. A field added to only one
     * side would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(merchantName)
        parcel.writeString(amount)
        parcel.writeString(cardHolderName)
        parcel.writeString(cardNumber)
        parcel.writeString(transactionCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardholderReceipt> {
        override fun createFromParcel(parcel: Parcel): CardholderReceipt {
            return CardholderReceipt(parcel)
        }

        override fun newArray(size: Int): Array<CardholderReceipt?> {
            return arrayOfNulls(size)
        }
    }

}
