package br.com.lanranex.model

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
                // Read order must match writeToParcel: label, name, then icon.
                return AppAutomacao(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                                    source.readValue(AppAutomacao::class.java.classLoader) as Drawable)
            }

            override fun newArray(size: Int): Array<AppAutomacao?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this write order in step with createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(label, dest, flags)
        TextUtils.writeToParcel(name, dest, flags)
        dest.writeValue(icon)
    }

}
