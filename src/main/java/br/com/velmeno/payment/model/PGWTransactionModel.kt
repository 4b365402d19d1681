/*
 * Carries the data for one payment operation and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * exactly that order, so adding, removing or reordering a field means changing both sides
 * together. Each optional nested value is preceded by an int flag.
 */
package br.com.velmeno.payment.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import br.com.velmeno.payment.pwdata.PWOPER

@SuppressLint("ParcelCreator")
data class PGWTransactionModel constructor(
    val amount: String,
    val oper: PWOPER,
    val pgwInfoApp: PGWInfoApp,
    val reportInfo: ReportInfo? = null,
    val paymentType: String? = null,
    val cardType: String? = null,
    val finType: String? = null,
    val installments: Int? = null,
    val acquirer: String? = null,
    val trnOrgAmount: String? = null,
    val trnOrgDate: String? = null
) : Parcelable {

    /**
     * Holds report extras keyed by Short; the Parcel stores each key as an int, so key 7 is
     * written as int 7 and narrowed back to Short 7 on read.
     */
    data class ReportInfo(val map: HashMap<Short, String>) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many pairs follow; an empty map
            // writes only 0.
            parcel.writeInt(map.size)
            for ((key, value) in map) {
                parcel.writeInt(key.toInt())
                parcel.writeString(value)
            }
        }

        companion object CREATOR : Parcelable.Creator<ReportInfo> {
            override fun createFromParcel(parcel: Parcel): ReportInfo {
                val size = parcel.readInt()
                // Sized from the written count; with a count of 0 the loop never runs and an empty
                // ReportInfo comes back.
                val dest = HashMap<Short, String>(size)

                repeat(size) {
                    dest[parcel.readInt().toShort()] = parcel.readString()!!
                }

                return ReportInfo(dest)
            }

            override fun newArray(size: Int): Array<ReportInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PGWTransactionModel> {

        override fun createFromParcel(parcel: Parcel): PGWTransactionModel {

            // Values are read in the order writeToParcel wrote them; oper comes back through
            // PWOPER.valueOf, so the stored name must match an enum constant.
            return PGWTransactionModel(
                parcel.readString()!!,
                PWOPER.valueOf(parcel.readString()!!),
                PGWInfoApp.createFromParcel(parcel),
                if (parcel.readInt() != 0) ReportInfo.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PGWTransactionModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(oper.name)
        pgwInfoApp.writeToParcel(parcel, flags)
        // A 0/1 flag comes before the optional ReportInfo, and the reader checks it before parsing
        // any map.
        if (reportInfo == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            reportInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentType)
        parcel.writeString(cardType)
        parcel.writeString(finType)
        // Same flag scheme: installments = 3 writes 1 then 3, while null writes only 0.
        if (installments == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(installments)
        }
        parcel.writeString(acquirer)
        parcel.writeString(trnOrgAmount)
        parcel.writeString(trnOrgDate)
    }

    fun getReportExtras():Map<Short,String>{
        // Falls back to a new empty HashMap when reportInfo is null, so callers never get null.
        return reportInfo?.map?: HashMap()
    }
}
