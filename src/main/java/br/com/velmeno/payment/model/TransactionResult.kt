package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Result of a transaction call.
 */
data class TransactionResult(
    /** PWRET return code from the Velmeno library; `0` means success. */
    val iRet: Int,
    /** Human-readable result or error message. */
    val message: String? = "",
    /** `true` if the transaction is pending and requires confirm or undo. */
    val requiresConfirmation: Boolean,
    /**
     * All receipt copies in a single object (full, merchant, cardholder).
     * `null` if no receipts are available.
     */
    val receipts: Receipt? = null,
    /**
     * Dedicated cardholder receipt (PWINFO_RCPTCHOLDER).
     */
    val cardholderReceipt: CardholderReceipt? = null,
    /** Completed operation name, when available. */
    val operation: String? = null
) : Parcelable {

    /** `true` if at least one receipt copy is available. */
    fun hasReceipt(): Boolean = receipts?.let {
        // When receipts is non-null, cardholderReceipt is ignored here. A Receipt with no copies
        // therefore gives false even if a dedicated cardholder receipt exists.
        it.hasFullReceipt() || it.hasMerchantReceipt() || it.hasCardholderReceipt()
    } ?: (cardholderReceipt != null)

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel must read back identically.
     * Adding, removing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(iRet)
        out.writeString(message)
        out.writeInt(if (requiresConfirmation) 1 else 0)
        // Each nullable receipt is preceded by an int flag: 0 means null and nothing follows, 1
        // means the receipt's own fields follow.
        if (receipts == null) out.writeInt(0) else {
            out.writeInt(1)
            receipts.writeToParcel(out, flags)
        }
        if (cardholderReceipt == null) out.writeInt(0) else {
            out.writeInt(1)
            cardholderReceipt.writeToParcel(out, flags)
        }
        out.writeString(operation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionResult> =
            object : Parcelable.Creator<TransactionResult> {
                // Reads mirror writeToParcel's order exactly. Any non-zero flag is taken as
                // present, so only a written 0 yields null.
                override fun createFromParcel(parcel: Parcel): TransactionResult =
                    TransactionResult(
                        iRet = parcel.readInt(),
                        message = parcel.readString(),
                        requiresConfirmation = parcel.readInt() != 0,
                        receipts = if (parcel.readInt() == 0) null else Receipt.CREATOR.createFromParcel(parcel),
                        cardholderReceipt = if (parcel.readInt() == 0) null else CardholderReceipt.CREATOR.createFromParcel(parcel),
                        operation = parcel.readString()
                    )

                override fun newArray(size: Int): Array<TransactionResult?> = arrayOfNulls(size)
            }
    }
}
