/*
 * Offers the About screen the app-wide navigation actions by passing each call on to
 * NavGraphDirections with the same arguments in the same order. Callers use the companion
 * functions and hand the returned NavDirections to navigation; this class adds no state or checks
 * of its own. Defaults declared here apply when a caller omits an argument. Every argument is then
 * passed on explicitly, so no default inside NavGraphDirections is used through this path.
 */
package br.com.lanranex.ui.fragment

import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class AboutFragmentDirections private constructor() {
  public companion object {
    /**
     * The two display actions take identical arguments and differ only in which NavGraphDirections
     * function they reach, so the caller picks the variant by name.
     */
    public fun actionDisplay(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplay(dataDisplay, personalizacao,
        isConfigurationPdc)

    public fun actionDisplayNoAnimation(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao,
        isConfigurationPdc)

    /**
     * Message, digit count and amount are forwarded unchanged; no range check on numberOfDigits
     * happens here.
     */
    public fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * receipts must be non-null while messageResult and cardholderReceipt may be null;
     * actionReceiptAdm below has the same signature and defaults.
     */
    public fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts,
        isReport)

    public fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt, receipts,
        isReport)

    /**
     * Both flags default to false, so actionHome() with no arguments equals actionHome(false,
     * false).
     */
    public fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false):
        NavDirections = NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

    public fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    public fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

    /**
     * This and actionPasswordValidationAbout take the same PasswordValidationDestination and
     * differ only in the NavGraphDirections function called.
     */
    public fun actionPasswordValidation(passwordDestination: PasswordValidationDestination):
        NavDirections = NavGraphDirections.actionPasswordValidation(passwordDestination)

    public fun actionPasswordValidationAbout(passwordDestination: PasswordValidationDestination):
        NavDirections = NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

    /**
     * actionPairing through actionCpPrints take no arguments and return NavGraphDirections' result
     * for the matching name.
     */
    public fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

    public fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

    public fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

    public fun actionApp(): NavDirections = NavGraphDirections.actionApp()

    public fun actionReports(): NavDirections = NavGraphDirections.actionReports()

    public fun actionCpPrints(): NavDirections = NavGraphDirections.actionCpPrints()

    /**
     * isLogout defaults to false when omitted.
     */
    public fun actionToLogout(isLogout: Boolean = false): NavDirections =
        NavGraphDirections.actionToLogout(isLogout)

    public fun actionGlobalFragmentMeetC6Portal(): NavDirections =
        NavGraphDirections.actionGlobalFragmentMeetC6Portal()

    /**
     * amount is a String, as in actionPin, and is passed on without parsing.
     */
    public fun actionGlobalValueFragment(amount: String): NavDirections =
        NavGraphDirections.actionGlobalValueFragment(amount)

    public fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()

    public fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

    public fun actionHardwareTests(): NavDirections = NavGraphDirections.actionHardwareTests()

    /**
     * Carries a message along with the Int code, whereas actionBottomSheet carries only the code.
     */
    public fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

    public fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
  }
}
