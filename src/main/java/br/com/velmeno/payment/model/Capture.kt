/*
 * Describes one input capture as a Parcelable: an id, size and value limits, an optional mask and
 * initial value, messages and flags for the kind of input. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them, so any added, removed or reordered field has to
 * change in both places together. Every Boolean travels as an Int, 1 for true and 0 for false.
 * entryType travels as a single byte.
 */
package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable

data class Capture(
    val identificador: Int,
    val acceptNull: Boolean,
    val entryType: Byte,
    val hideTypedData: Boolean,
    val initialValue: String?,
    val leftAlignment: Boolean,
    val mask: String?,
    val maxSize: Int,
    val minSize: Int,
    val maxValue: Int,
    val minValue: Int,
    var msgDadoMaior: String? = "",
    var msgDadoMenor: String? = "",
    val prompt: String,
    val capturaSenha: Boolean,
    var capturaValor: Boolean,
    var capturaAlfanumerica: Boolean,
    var capturaAlfabetica: Boolean,
    var caracteresEspeciais: Boolean,
    var maskedData: Boolean,
    val typedCard: Boolean = false
) : Parcelable {
    /**
     * The prompt value is read with !!, so a parcel whose prompt slot holds null throws
     * NullPointerException here. The "" defaults of msgDadoMaior and msgDadoMenor do not apply on
     * this path: whatever the parcel holds is used, null included.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readByte(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * typedCard is written even when it keeps its default, because the reading constructor always
     * expects 21 values in this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(identificador)
        parcel.writeInt(if (acceptNull) 1 else 0)
        parcel.writeByte(entryType)
        parcel.writeInt(if (hideTypedData) 1 else 0)
        parcel.writeString(initialValue)
        parcel.writeInt(if (leftAlignment) 1 else 0)
        parcel.writeString(mask)
        parcel.writeInt(maxSize)
        parcel.writeInt(minSize)
        parcel.writeInt(maxValue)
        parcel.writeInt(minValue)
        parcel.writeString(msgDadoMaior)
        parcel.writeString(msgDadoMenor)
        parcel.writeString(prompt)
        parcel.writeInt(if (capturaSenha) 1 else 0)
        parcel.writeInt(if (capturaValor) 1 else 0)
        parcel.writeInt(if (capturaAlfanumerica) 1 else 0)
        parcel.writeInt(if (capturaAlfabetica) 1 else 0)
        parcel.writeInt(if (caracteresEspeciais) 1 else 0)
        parcel.writeInt(if (maskedData) 1 else 0)
        parcel.writeInt(if (typedCard) 1 else 0)
    }

    /**
     * Returning 0 means the flattened contents include no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android expects every Parcelable to expose a static field named CREATOR. Naming the
     * companion object CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<Capture> {
        override fun createFromParcel(parcel: Parcel): Capture {
            return Capture(parcel)
        }

        override fun newArray(size: Int): Array<Capture?> {
            return arrayOfNulls(size)
        }
    }
}
