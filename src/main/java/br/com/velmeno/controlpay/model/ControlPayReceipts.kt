/*
 * Carries four optional lists of receipt text and makes them Parcelable so they can be passed
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the lists in
 * the same order, since a Parcel is read back sequentially.
 */
package br.com.velmeno.controlpay.model

import android.os.Parcel
import android.os.Parcelable

data class ControlPayReceipts(
    val fullReceiptList:List<String>?,
    val estabDiffReceiptList:List<String>?,
    val cliDiffReceiptList:List<String>?,
    val cliReduReceiptList:List<String>?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<ControlPayReceipts> {
        /**
         * A null list written by writeStringList comes back as null here, so missing receipt lists
         * stay null after the round trip.
         */
        override fun createFromParcel(parcel: Parcel): ControlPayReceipts {
            return ControlPayReceipts(
                fullReceiptList = parcel.createStringArrayList(),
                estabDiffReceiptList = parcel.createStringArrayList(),
                cliDiffReceiptList = parcel.createStringArrayList(),
                cliReduReceiptList = parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ControlPayReceipts?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero because the contents hold only strings and no file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * Reordering these writes without changing createFromParcel would put each list into the wrong
     * field on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(fullReceiptList)
        parcel.writeStringList(estabDiffReceiptList)
        parcel.writeStringList(cliDiffReceiptList)
        parcel.writeStringList(cliReduReceiptList)
    }
}
