/*
 * Carries receipt text lines and an optional bitmap as a Parcelable, so the secondary constructor
 * must read fields in the order writeToParcel writes them.
 */
package br.com.velmeno.features.model.printer

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class TestReceipt(
        val text: List<String>,
        var image: Bitmap? = null
) : Parcelable {

    fun hasImage() = image != null

    fun hasText() = true

    /**
     * Reads the text list, then the image; the !! throws if the list reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            parcel.readParcelable(TestReceipt::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(text)
        // A null image is written as a null marker, so it restores as null.
        parcel.writeParcelable(image, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestReceipt> {
        override fun createFromParcel(parcel: Parcel): TestReceipt {
            return TestReceipt(parcel)
        }

        override fun newArray(size: Int): Array<TestReceipt?> {
            return arrayOfNulls(size)
        }
    }
}
