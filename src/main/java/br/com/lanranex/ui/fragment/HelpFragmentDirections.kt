/*
 * Exposes the actions reachable from the help screen as companion-object factories that forward
 * every argument to the same-named NavGraphDirections function and return its NavDirections. The
 * set of functions, their parameters and their defaults match DisplayFragmentDirections one for
 * one, so a change to a shared action's signature has to be made in both places. The private
 * constructor leaves only the companion usable, and no state is held between calls.
 */
package br.com.lanranex.ui.fragment

import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

public class HelpFragmentDirections private constructor() {
  public companion object {
    /**
     * Arguments are passed by name, so their binding survives a reordering in NavGraphDirections.
     * Omitting isConfigurationPdc sends false.
     */
    public fun actionDisplay(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplay(
        dataDisplay = dataDisplay,
        personalizacao = personalizacao,
        isConfigurationPdc = isConfigurationPdc
    )

    public fun actionDisplayNoAnimation(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplayNoAnimation(
        dataDisplay = dataDisplay,
        personalizacao = personalizacao,
        isConfigurationPdc = isConfigurationPdc
    )

    /**
     * This is the one multi-argument factory that passes by position, so its parameter order must
     * stay aligned with NavGraphDirections.actionPin.
     */
    public fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * receipts must be non-null, while messageResult and cardholderReceipt may be null. isReport
     * defaults to false.
     */
    public fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceipt(
        messageResult = messageResult,
        cardholderReceipt = cardholderReceipt,
        receipts = receipts,
        isReport = isReport
    )

    /**
     * Same parameters and defaults as actionReceipt, forwarded to the administrative receipt
     * action instead.
     */
    public fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceiptAdm(
        messageResult = messageResult,
        cardholderReceipt = cardholderReceipt,
        receipts = receipts,
        isReport = isReport
    )

    /**
     * Kotlin callers may omit either flag to get false. Java callers must pass both, since there
     * are no generated overloads.
     */
    public fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false):
        NavDirections = NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

    public fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    public fun actionBottomSheet(iRet: Int): NavDirections =
        NavGraphDirections.actionBottomSheet(iRet)

    /**
     * passwordDestination is required and forwarded as is. actionPasswordValidationAbout below
     * takes the same type but targets a separate action.
     */
    public fun actionPasswordValidation(passwordDestination: PasswordValidationDestination):
        NavDirections = NavGraphDirections.actionPasswordValidation(passwordDestination)

    public fun actionPasswordValidationAbout(passwordDestination: PasswordValidationDestination):
        NavDirections = NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

    public fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

    public fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

    public fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

    public fun actionApp(): NavDirections = NavGraphDirections.actionApp()

    public fun actionReports(): NavDirections = NavGraphDirections.actionReports()

    public fun actionCpPrints(): NavDirections = NavGraphDirections.actionCpPrints()

    /**
     * Without an argument, isLogout is forwarded as false.
     */
    public fun actionToLogout(isLogout: Boolean = false): NavDirections =
        NavGraphDirections.actionToLogout(isLogout)

    public fun actionGlobalFragmentMeetC6Portal(): NavDirections =
        NavGraphDirections.actionGlobalFragmentMeetC6Portal()

    public fun actionGlobalValueFragment(amount: String): NavDirections =
        NavGraphDirections.actionGlobalValueFragment(amount)

    public fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()

    public fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

    public fun actionHardwareTests(): NavDirections = NavGraphDirections.actionHardwareTests()

    /**
     * iRet and message are both mandatory and passed through by name without validation.
     */
    public fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet = iRet, message = message)

    public fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
  }
}
