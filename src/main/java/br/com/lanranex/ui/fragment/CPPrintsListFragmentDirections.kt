/*
 * Builds the navigation requests that leave the prints list screen for the capture, date picker
 * and time picker destinations. Each companion factory wraps its arguments in a private data class
 * that implements NavDirections. Navigation reads actionId and then the arguments getter, which
 * packs the fields into a new Bundle on every read, keyed by the property names.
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

class CPPrintsListFragmentDirections private constructor() {
  private data class ToCapture(
    val dataCaptura: Capture,
    val amount: String,
    val personalizacao: Personalizacao? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_capture

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Capture type is tested at runtime each time arguments is read. If it is neither
        // Parcelable nor Serializable, the getter throws, so the failure appears at navigation and
        // not when toCapture is called.
        if (Parcelable::class.java.isAssignableFrom(Capture::class.java)) {
          result.putParcelable("dataCaptura", this.dataCaptura as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Capture::class.java)) {
          result.putSerializable("dataCaptura", this.dataCaptura as Serializable)
        } else {
          throw UnsupportedOperationException(Capture::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("amount", this.amount)
        // Unlike dataCaptura, a personalizacao type that is neither Parcelable nor Serializable is
        // skipped without error. A null value is stored as a null entry under its key.
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          result.putSerializable("personalizacao", this.personalizacao as Serializable?)
        }
        return result
      }
  }

  private data class ToDatePicker(
    val currentDate: Calendar? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_date_picker

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  ) : NavDirections {
    override val actionId: Int = R.id.to_time_picker

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Null strings are put as null entries, so all three keys exist even when no time was
        // given.
        result.putString("currentTime", this.currentTime)
        result.putString("minimumTime", this.minimumTime)
        result.putString("maximumTime", this.maximumTime)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers never depend on the private
   * classes, and the defaults let callers omit the optional arguments.
   */
  companion object {
    fun toCapture(
      dataCaptura: Capture,
      amount: String,
      personalizacao: Personalizacao? = null
    ): NavDirections = ToCapture(dataCaptura, amount, personalizacao)

    fun toDatePicker(currentDate: Calendar? = null): NavDirections = ToDatePicker(currentDate)

    fun toTimePicker(
      currentTime: String? = null,
      minimumTime: String? = null,
      maximumTime: String? = null
    ): NavDirections = ToTimePicker(currentTime, minimumTime, maximumTime)
  }
}
