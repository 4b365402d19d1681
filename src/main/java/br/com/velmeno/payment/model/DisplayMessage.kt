/*
 * Defines the parcelable display message model and two helpers that build a processing-screen
 * message with the display_processando string resource. writeToParcel writes every field in a
 * fixed order and puts a 0/1 presence flag before type, returnCode, numberOfDigits and resId.
 * Creator.createFromParcel reads the fields back in exactly that order, so the two methods must
 * change together. Booleans are written as ints, and type is written as its enum name.
 */
package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable
import br.com.velmeno.payment.R

/**
 * Because this is a getter, each read builds a new instance. It differs from
 * getFullScreenProcessingDisplay only in leaving allowFullscreen false.
 */
val defaultProcessingDisplay get() = DisplayMessage(message = "",
        qrCode = "",
        type = DisplayType.PROCESSING_HORIZONTAL,
        finished = false,
        displayBackBtn = false,
        resId = R.string.display_processando)

fun getFullScreenProcessingDisplay() = DisplayMessage(message = "",
        qrCode = "",
        type = DisplayType.PROCESSING_HORIZONTAL,
        finished = false,
        displayBackBtn = false,
        resId = R.string.display_processando,
        allowFullscreen = true)

/**
 * Representa os dados para exibição de uma mensagem em um display
 */
data class DisplayMessage(
        val message: String,
        val qrCode: String? = null,
        val type: DisplayType? = DisplayType.NONE,
        val finished: Boolean = false,
        val returnCode: Int? = null,
        val numberOfDigits: Int? = null,
        val ppCommand: Boolean = false,
        val displayBackBtn: Boolean = false,
        val backBtnText: String? = null,
        val allowTyping: Boolean = false,
        val lockDrawer: Boolean = false,
        val resId: Int? = null,
        val complementaryText: String? = null,
        val addDelay: Long = 100,
        val allowFullscreen: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    // writeString accepts null, so qrCode, backBtnText and complementaryText need no presence
    // flag. message is read back with !!, so a null message would throw on read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(qrCode)
        // The flag lets a null type survive the round trip. For SUCCESS the parcel gets 1 and then
        // "SUCCESS"; for null it gets only 0.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        dest.writeInt(if (finished) 1 else 0)
        if (returnCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(returnCode)
        }
        if (numberOfDigits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numberOfDigits)
        }
        dest.writeInt(if (ppCommand) 1 else 0)
        dest.writeInt(if (displayBackBtn) 1 else 0)
        dest.writeString(backBtnText)
        dest.writeInt(if (allowTyping) 1 else 0)
        dest.writeInt(if (lockDrawer) 1 else 0)
        if (resId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resId)
        }
        dest.writeString(complementaryText)
        // Since this is written as a long, the reader must call readLong at the same position, or
        // every later field shifts.
        dest.writeLong(addDelay)
        dest.writeInt(if (allowFullscreen) 1 else 0)
    }

    class Creator : Parcelable.Creator<DisplayMessage> {
        override fun createFromParcel(parcel: Parcel): DisplayMessage {
            // Kotlin evaluates the arguments in source order, which keeps these reads aligned with
            // writeToParcel. valueOf throws if the stored name is no longer a DisplayType
            // constant.
            return DisplayMessage(
                    message = parcel.readString()!!,
                    qrCode = parcel.readString(),
                    type = if (parcel.readInt() == 0) null else DisplayType.valueOf(parcel.readString()!!),
                    finished = parcel.readInt() != 0,
                    returnCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                    numberOfDigits = if (parcel.readInt() == 0) null else parcel.readInt(),
                    ppCommand = parcel.readInt() != 0,
                    displayBackBtn = parcel.readInt() != 0,
                    backBtnText = parcel.readString(),
                    allowTyping = parcel.readInt() != 0,
                    lockDrawer = parcel.readInt() != 0,
                    resId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    complementaryText = parcel.readString(),
                    addDelay = parcel.readLong(),
                    allowFullscreen = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DisplayMessage?> { return arrayOfNulls(size) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DisplayMessage> = Creator()
    }

}
