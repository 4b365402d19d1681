/*
 * Parcelable release-notes entry made of a date and its changelog lines. writeToParcel writes the
 * date as a Serializable and then the string list, and CREATOR reads them back in the same order.
 * A change to either side must keep both in step.
 */
package br.com.lanranex.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * changelog is a var, so the list can be replaced after construction.
 */
data class ReleaseNotes(val date: Date, var changelog: List<String>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReleaseNotes> = object : Parcelable.Creator<ReleaseNotes> {

            override fun createFromParcel(source: Parcel): ReleaseNotes {
                return ReleaseNotes(
                    source.readSerializable() as Date,
                    source.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<ReleaseNotes?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeStringList(changelog)
    }
}
