/*
 * Builds the NavDirections objects for the actions of an inner hardware test navigation graph. The
 * companion factories are the only way to get them, because every data class here is private and
 * callers see only the NavDirections interface. Actions that carry arguments pack them into a new
 * Bundle each time arguments is read, using the parameter names as keys. Actions with no arguments
 * use ActionOnlyNavDirections, which holds only the action id.
 */
package br.com.lanranex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.DisplayMessage
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

class InnerHardwareTestNavGraphDirections private constructor() {
  private data class ActionDestNotAvailable(
    val message: String
  ) : NavDirections {
    /**
     * The action id comes from the generated R class, and the navigation graph resolves it to a
     * destination.
     */
    override val actionId: Int = R.id.action_dest_not_available

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("message", this.message)
      return result
    }
  }

  private data class ActionDestDeviceTestStatus(
    val test: TestsManager.Tests,
    val valueInfo: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_dest_device_test_status

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the declared class, not on the instance, so every call takes the same
      // branch and the cast cannot fail. If the class implements neither interface, the exception
      // is thrown when arguments is read, not when the directions object is built.
      if (Parcelable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
        result.putParcelable("test", this.test as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
        result.putSerializable("test", this.test as Serializable)
      } else {
        throw UnsupportedOperationException(TestsManager.Tests::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // valueInfo may be null, and putString then stores a null value under the key instead of
      // leaving the key out.
      result.putString("valueInfo", this.valueInfo)
      return result
    }
  }

  private data class ActionDestCardReaderTest(
    val event: TestsManager.CardReaderEvent
  ) : NavDirections {
    override val actionId: Int = R.id.action_dest_card_reader_test

    override val arguments: Bundle get() {
      val result = Bundle()
      // This uses the same Parcelable, then Serializable, then exception order as the test
      // argument in ActionDestDeviceTestStatus.
      if (Parcelable::class.java.isAssignableFrom(TestsManager.CardReaderEvent::class.java)) {
        result.putParcelable("event", this.event as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TestsManager.CardReaderEvent::class.java)) {
        result.putSerializable("event", this.event as Serializable)
      } else {
        throw UnsupportedOperationException(TestsManager.CardReaderEvent::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionDisplay(
    val dataDisplay: DisplayMessage,
    val personalizacao: Personalizacao?
  ) : NavDirections {
    override val actionId: Int = R.id.action_display

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
        result.putParcelable("dataDisplay", this.dataDisplay as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
        result.putSerializable("dataDisplay", this.dataDisplay as Serializable)
      } else {
        throw UnsupportedOperationException(DisplayMessage::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
        // The nullable cast lets a null personalizacao be stored as a null value under the key.
        // The class check still runs when the value is null, so an unsupported Personalizacao type
        // throws even then.
        result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
        result.putSerializable("personalizacao", this.personalizacao as Serializable?)
      } else {
        throw UnsupportedOperationException(Personalizacao::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }
  }

  companion object {
    /**
     * Because these are data classes, two directions built with equal arguments compare equal.
     */
    fun actionDestNotAvailable(message: String): NavDirections = ActionDestNotAvailable(message)

    fun actionDestDeviceTestStatus(test: TestsManager.Tests, valueInfo: String?): NavDirections =
        ActionDestDeviceTestStatus(test, valueInfo)

    /**
     * This action has no arguments, so it carries only its action id.
     */
    fun actionDestKeybuttons(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dest_keybuttons)

    fun actionDestKeybuttonsPhysical(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dest_keybuttons_physical)

    fun actionDestInterfaceTest(test: TestsManager.Tests): NavDirections =
        ActionDestInterfaceTest(test)

    fun actionDestCardReaderTest(event: TestsManager.CardReaderEvent): NavDirections =
        ActionDestCardReaderTest(event)

    fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?): NavDirections
        = ActionDisplay(dataDisplay, personalizacao)
  }

  private data class ActionDestInterfaceTest(
    val test: TestsManager.Tests
  ) : NavDirections {
    override val actionId: Int = R.id.action_dest_interface_test

    override val arguments: Bundle get() {
      val result = Bundle()
      // This packs the same test argument, under the same key and by the same rule, as
      // ActionDestDeviceTestStatus, but without valueInfo.
      if (Parcelable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
        result.putParcelable("test", this.test as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
        result.putSerializable("test", this.test as Serializable)
      } else {
        throw UnsupportedOperationException(TestsManager.Tests::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
