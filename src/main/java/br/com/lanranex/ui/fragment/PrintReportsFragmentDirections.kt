/*
 * Builds the navigation actions that leave the reports screen: capture, date picker and time
 * picker. Each private data class holds its arguments and, when asked, packs them into a new
 * Bundle under fixed string keys that the destination must read back by the same names. The
 * companion's factories are the only way to create these classes and return them as plain
 * NavDirections, so callers never see the concrete types. Being data classes, two directions with
 * equal arguments compare equal.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import br.com.lanranex.R
import br.com.velmeno.payment.model.Capture
import br.com.talrezo.interfaceautomacao.Personalizacao

import java.io.Serializable
import java.util.Calendar

class PrintReportsFragmentDirections private constructor() {
    /**
     * dataCaptura and amount are required; personalizacao defaults to null.
     */
    private data class ToCapture(
        val dataCaptura: Capture,
        val amount: String,
        val personalizacao: Personalizacao? = null
    ): NavDirections {
        override val actionId: Int = R.id.to_capture

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is made on every read of arguments, so changing it afterwards does
                // not affect this object.
                val result = Bundle()
                // The storage method is picked by asking at run time whether the declared class is
                // Parcelable or else Serializable; a Capture that is neither makes this getter
                // throw.
                if (Parcelable::class.java.isAssignableFrom(Capture::class.java)) {
                    result.putParcelable("dataCaptura", this.dataCaptura as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Capture::class.java)) {
                    result.putSerializable("dataCaptura", this.dataCaptura as Serializable)
                } else {
                    throw UnsupportedOperationException(Capture::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("amount", this.amount)
                // This nullable argument has no else branch: if Personalizacao were neither
                // Parcelable nor Serializable, the key would simply be left out instead of
                // throwing.
                if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putSerializable("personalizacao",
                            this.personalizacao as Serializable?)
                }
                return result
            }
    }

    private data class ToDatePicker(
        val currentDate: Calendar? = null
    ): NavDirections {
        override val actionId: Int = R.id.to_date_picker

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // java.util.Calendar implements Serializable and not Parcelable, so the second
                // branch runs, and a null currentDate is stored as a null value.
                if (Parcelable::class.java.isAssignableFrom(Calendar::class.java)) {
                    result.putParcelable("currentDate", this.currentDate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
                    result.putSerializable("currentDate", this.currentDate as Serializable?)
                }
                return result
            }
    }

    private data class ToTimePicker(
        val currentTime: String? = null,
        val minimumTime: String? = null,
        val maximumTime: String? = null
    ): NavDirections {
        override val actionId: Int = R.id.to_time_picker

        override val arguments: Bundle
            get() {
                // putString accepts null, so each of the three keys is always present, even when
                // its value is null.
                val result = Bundle()
                result.putString("currentTime", this.currentTime)
                result.putString("minimumTime", this.minimumTime)
                result.putString("maximumTime", this.maximumTime)
                return result
            }
    }

    companion object {
        fun toCapture(
            dataCaptura: Capture,
            amount: String,
            personalizacao: Personalizacao? = null
        ): NavDirections = ToCapture(
            dataCaptura,
            amount,
            personalizacao
        )

        /**
         * Calling toDatePicker() with no argument gives a bundle whose currentDate key holds null.
         */
        fun toDatePicker(currentDate: Calendar? = null): NavDirections = ToDatePicker(
            currentDate = currentDate
        )

        /**
         * Every parameter is optional; toTimePicker(minimumTime = "08:00") leaves currentTime and
         * maximumTime null.
         */
        fun toTimePicker(
            currentTime: String? = null,
            minimumTime: String? = null,
            maximumTime: String? = null
        ): NavDirections = ToTimePicker(
            currentTime = currentTime,
            minimumTime = minimumTime,
            maximumTime = maximumTime
        )
    }
}
