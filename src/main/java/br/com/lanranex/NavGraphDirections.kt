/*
 * Builds the NavDirections objects that code passes to a Jetpack Navigation NavController to fire
 * the global actions of this graph. Each companion function returns one of two things: a private
 * data class that holds its values and packs them into a Bundle under fixed string keys, or an
 * ActionOnlyNavDirections that carries only an action id. The NavController reads actionId and
 * arguments from the returned object, and the destination gets the values back under the same key
 * names. For object-typed values, the getter checks at runtime whether the declared class is
 * Parcelable or Serializable, and throws UnsupportedOperationException if it is neither.
 */
package br.com.lanranex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

/**
 * The private constructor means no instance of the outer class can be made, so the companion
 * functions are the only way in.
 */
class NavGraphDirections private constructor() {
  /**
   * Carries a single Int under the key "iRet". Being a data class, two directions with the same
   * iRet are equal and have the same hash.
   */
  private data class ActionBottomSheet(
    public val iRet: Int,
  ) : NavDirections {
    /**
     * The id is fixed per class and does not depend on the constructor values, so every
     * ActionBottomSheet triggers the same navigation action.
     */
    public override val actionId: Int = R.id.action_bottom_sheet

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned Bundle does
        // not affect later reads.
        val result = Bundle()
        result.putInt("iRet", this.iRet)
        return result
      }
  }

  /**
   * Sends a DisplayMessage, an optional Personalizacao and a flag that defaults to false when the
   * caller leaves it out.
   */
  private data class ActionDisplay(
    public val dataDisplay: DisplayMessage,
    public val personalizacao: Personalizacao?,
    public val isConfigurationPdc: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_display

    public override val arguments: Bundle
      /**
       * The suppression silences the compiler warning on casts to Parcelable or Serializable that
       * it cannot prove. The isAssignableFrom checks below pick the branch whose cast matches the
       * declared class.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test is on the declared class, not on the instance, so the same branch runs on every
        // call. If a class implements both interfaces, the Parcelable branch wins because it is
        // checked first.
        if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          result.putParcelable("dataDisplay", this.dataDisplay as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          result.putSerializable("dataDisplay", this.dataDisplay as Serializable)
        } else {
          // The message mentions Enum, but Java enums implement Serializable, so an enum type
          // takes the Serializable branch above and never reaches this throw.
          throw UnsupportedOperationException("${DisplayMessage::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          // The nullable cast lets a null personalizacao through, and it is stored as a null value
          // under the key, not left out.
          result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          result.putSerializable("personalizacao", this.personalizacao as Serializable?)
        } else {
          throw UnsupportedOperationException("${Personalizacao::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // Primitive values need no type check and are written straight into the Bundle.
        result.putBoolean("isConfigurationPdc", this.isConfigurationPdc)
        return result
      }
  }

  /**
   * Uses the same three keys as ActionDisplay under a different action id. A key change here must
   * also be made there, or the two routes will hand the destination different arguments.
   */
  private data class ActionDisplayNoAnimation(
    public val dataDisplay: DisplayMessage,
    public val personalizacao: Personalizacao?,
    public val isConfigurationPdc: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_displayNoAnimation

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          result.putParcelable("dataDisplay", this.dataDisplay as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          result.putSerializable("dataDisplay", this.dataDisplay as Serializable)
        } else {
          throw UnsupportedOperationException("${DisplayMessage::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          result.putSerializable("personalizacao", this.personalizacao as Serializable?)
        } else {
          throw UnsupportedOperationException("${Personalizacao::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isConfigurationPdc", this.isConfigurationPdc)
        return result
      }
  }

  /**
   * Passes the amount as a String under "amount". No parsing or format check is done here.
   */
  private data class ActionGlobalValueFragment(
    public val amount: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_valueFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("amount", this.amount)
        return result
      }
  }

  /**
   * Both flags default to false, so actionHome() with no arguments writes false under
   * "isStandaloneSale" and "isNewInstallation".
   */
  private data class ActionHome(
    public val isStandaloneSale: Boolean = false,
    public val isNewInstallation: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isStandaloneSale", this.isStandaloneSale)
        result.putBoolean("isNewInstallation", this.isNewInstallation)
        return result
      }
  }

  /**
   * Sends one PasswordValidationDestination under "passwordDestination". A class that is neither
   * Parcelable nor Serializable fails only when arguments is read, not when the direction is
   * built.
   */
  private data class ActionPasswordValidation(
    public val passwordDestination: PasswordValidationDestination,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_password_validation

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
          result.putParcelable("passwordDestination", this.passwordDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
          result.putSerializable("passwordDestination", this.passwordDestination as Serializable)
        } else {
          throw UnsupportedOperationException("${PasswordValidationDestination::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same payload and key as ActionPasswordValidation, but bound to a separate action id.
   */
  private data class ActionPasswordValidationAbout(
    public val passwordDestination: PasswordValidationDestination,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_password_validation_about

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
          result.putParcelable("passwordDestination", this.passwordDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
          result.putSerializable("passwordDestination", this.passwordDestination as Serializable)
        } else {
          throw UnsupportedOperationException("${PasswordValidationDestination::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Three arguments. numberOfDigits goes in as an Int and both strings go in as they are, so a
   * destination reading "numberOfDigits" as another type would not get this value.
   */
  private data class ActionPin(
    public val message: String,
    public val numberOfDigits: Int,
    public val amount: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pin

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        result.putInt("numberOfDigits", this.numberOfDigits)
        result.putString("amount", this.amount)
        return result
      }
  }

  /**
   * messageResult and cardholderReceipt may be null, while receipts may not. isReport defaults to
   * false.
   */
  private data class ActionReceipt(
    public val messageResult: String?,
    public val cardholderReceipt: CardholderReceipt?,
    public val receipts: Receipt,
    public val isReport: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_receipt

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // putString accepts null, so a missing messageResult is stored as a null entry under its
        // key.
        result.putString("messageResult", this.messageResult)
        if (Parcelable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
          result.putParcelable("cardholderReceipt", this.cardholderReceipt as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
          result.putSerializable("cardholderReceipt", this.cardholderReceipt as
              Serializable?)
        } else {
          throw UnsupportedOperationException("${CardholderReceipt::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // receipts is cast without a question mark, matching its non-null declaration.
        if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
          result.putParcelable("receipts", this.receipts as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
          result.putSerializable("receipts", this.receipts as Serializable)
        } else {
          throw UnsupportedOperationException("${Receipt::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isReport", this.isReport)
        return result
      }
  }

  /**
   * Same four arguments and keys as ActionReceipt under another action id. Keep the two getters in
   * step.
   */
  private data class ActionReceiptAdm(
    public val messageResult: String?,
    public val cardholderReceipt: CardholderReceipt?,
    public val receipts: Receipt,
    public val isReport: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_receipt_adm

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("messageResult", this.messageResult)
        if (Parcelable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
          result.putParcelable("cardholderReceipt", this.cardholderReceipt as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
          result.putSerializable("cardholderReceipt", this.cardholderReceipt as
              Serializable?)
        } else {
          throw UnsupportedOperationException("${CardholderReceipt::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
          result.putParcelable("receipts", this.receipts as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
          result.putSerializable("receipts", this.receipts as Serializable)
        } else {
          throw UnsupportedOperationException("${Receipt::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isReport", this.isReport)
        return result
      }
  }

  /**
   * Like ActionBottomSheet, it puts iRet under "iRet", and it adds a message String.
   */
  private data class ActionSelfTestBottomSheet(
    public val iRet: Int,
    public val message: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_self_test_bottom_sheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("iRet", this.iRet)
        result.putString("message", this.message)
        return result
      }
  }

  /**
   * The single flag defaults to false, so actionToLogout() writes isLogout = false.
   */
  private data class ActionToLogout(
    public val isLogout: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_logout

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isLogout", this.isLogout)
        return result
      }
  }

  /**
   * Callers build every direction through these functions. The data classes are private, so their
   * constructors are reachable only from here.
   */
  public companion object {
    /**
     * The default for isConfigurationPdc matches the constructor default, so leaving it out gives
     * false either way.
     */
    public fun actionDisplay(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = ActionDisplay(dataDisplay, personalizacao, isConfigurationPdc)

    /**
     * Takes the same parameters as actionDisplay. Only the resulting action id differs.
     */
    public fun actionDisplayNoAnimation(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = ActionDisplayNoAnimation(dataDisplay, personalizacao, isConfigurationPdc)

    /**
     * All three parameters are required and have no defaults.
     */
    public fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = ActionPin(message, numberOfDigits, amount)

    /**
     * Forwards its values unchanged. No receipt content is checked before it goes into the Bundle.
     */
    public fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = ActionReceipt(messageResult, cardholderReceipt, receipts, isReport)

    /**
     * Same signature as actionReceipt but builds ActionReceiptAdm, so the choice between them
     * decides which action id is used.
     */
    public fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = ActionReceiptAdm(messageResult, cardholderReceipt, receipts, isReport)

    /**
     * For example, actionHome(isStandaloneSale = true) yields isStandaloneSale = true and
     * isNewInstallation = false.
     */
    public fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false):
        NavDirections = ActionHome(isStandaloneSale, isNewInstallation)

    /**
     * ActionOnlyNavDirections carries only the id, so these actions send no arguments to the
     * destination.
     */
    public fun actionPinpad(): NavDirections = ActionOnlyNavDirections(R.id.action_pinpad)

    /**
     * Wraps the given Int, which the destination reads back under "iRet".
     */
    public fun actionBottomSheet(iRet: Int): NavDirections = ActionBottomSheet(iRet)

    /**
     * The key is the same as in the About variant, so the destination reads the value the same way
     * whichever route was taken.
     */
    public fun actionPasswordValidation(passwordDestination: PasswordValidationDestination):
        NavDirections = ActionPasswordValidation(passwordDestination)

    public fun actionPasswordValidationAbout(passwordDestination: PasswordValidationDestination):
        NavDirections = ActionPasswordValidationAbout(passwordDestination)

    public fun actionPairing(): NavDirections = ActionOnlyNavDirections(R.id.action_pairing)

    public fun actionAbout(): NavDirections = ActionOnlyNavDirections(R.id.action_about)

    public fun actionHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_help)

    public fun actionApp(): NavDirections = ActionOnlyNavDirections(R.id.action_app)

    public fun actionReports(): NavDirections = ActionOnlyNavDirections(R.id.action_reports)

    public fun actionCpPrints(): NavDirections = ActionOnlyNavDirections(R.id.action_cp_prints)

    /**
     * A caller that omits the flag sends isLogout = false.
     */
    public fun actionToLogout(isLogout: Boolean = false): NavDirections = ActionToLogout(isLogout)

    public fun actionGlobalFragmentMeetC6Portal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragmentMeetC6Portal)

    /**
     * The amount String is required here, unlike the argument-free global actions around it.
     */
    public fun actionGlobalValueFragment(amount: String): NavDirections = ActionGlobalValueFragment(amount)

    public fun actionGlobalAdmFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_admFragment)

    public fun actionGlobalPpsimulator(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_ppsimulator)

    public fun actionHardwareTests(): NavDirections =
        ActionOnlyNavDirections(R.id.actionHardwareTests)

    /**
     * Both values are required. The message is stored under "message" next to "iRet".
     */
    public fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        ActionSelfTestBottomSheet(iRet, message)

    /**
     * Like the other argument-free actions, this returns only an action id and adds nothing to the
     * Bundle.
     */
    public fun actionToConfig(): NavDirections = ActionOnlyNavDirections(R.id.action_to_config)
  }
}
