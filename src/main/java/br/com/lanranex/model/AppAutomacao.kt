/*
 * Parcelable data class carrying a label, a name and an icon. writeToParcel stores the two char
 * sequences and then the icon as a Bitmap, and CREATOR reads them back in that same order. The
 * icon that comes out of a parcel is therefore always a BitmapDrawable, whatever drawable type
 * went in.
 */
package br.com.lanranex.model

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class AppAutomacao(val label: CharSequence,
                        val name: CharSequence,
                        val icon: Drawable) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppAutomacao> = object : Parcelable.Creator<AppAutomacao> {
            override fun createFromParcel(source: Parcel): AppAutomacao {
                // The read order must mirror writeToParcel (label, name, bitmap), or the fields
                // are swapped or misread.
                return AppAutomacao(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                                    BitmapDrawable(source.readValue(Bitmap::class.java.classLoader) as Bitmap))
            }

            override fun newArray(size: Int): Array<AppAutomacao?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(label, dest, flags)
        TextUtils.writeToParcel(name, dest, flags)
        dest.writeValue(iconToBitmap(icon))
    }

    private fun iconToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable that already holds a bitmap is sent as it is, without redrawing.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Drawables with no intrinsic size report -1, and createBitmap rejects sizes of zero or
        // below, so each side is clamped to at least 1. For example, -1 by 48 becomes a 1 by 48
        // bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(drawable.intrinsicWidth, 1),
                                         maxOf(drawable.intrinsicHeight, 1),
                                         Bitmap.Config.ARGB_8888)
        // The bounds are saved and restored so that rendering into the bitmap leaves the caller's
        // drawable positioned as it was.
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = oldBounds
        return bitmap
    }

}
