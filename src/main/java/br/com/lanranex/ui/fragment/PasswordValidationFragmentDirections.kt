/*
 * Lists the navigation actions reachable from the password validation screen, each returning a
 * NavDirections that can be passed to NavController.navigate. Every function forwards its
 * parameters unchanged to the function of the same name on NavGraphDirections, so the target
 * destination and the way arguments are packed are decided there. The private constructor leaves
 * the companion object as the only way to reach these functions. Default values such as
 * isConfigurationPdc = false or isStandaloneSale = false apply only when the caller omits that
 * argument.
 */
package br.com.lanranex.ui.fragment

import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

public class PasswordValidationFragmentDirections private constructor() {
  public companion object {
    /**
     * personalizacao is nullable, so callers with nothing to customise can pass null.
     * actionDisplayNoAnimation takes the same three arguments and differs only in which graph
     * action it forwards to.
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
    ): NavDirections = NavGraphDirections.actionDisplayNoAnimation(dataDisplay,
        personalizacao, isConfigurationPdc)

    /**
     * No range check is made on numberOfDigits, and amount stays a String with no parsing here.
     * PinFragmentArgs later reads these values under the keys "message", "numberOfDigits" and
     * "amount".
     */
    public fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * Only receipts is required: messageResult and cardholderReceipt may be null, and isReport is
     * false when omitted. actionReceiptAdm has the same signature and differs only in the graph
     * action it calls.
     */
    public fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt,
        receipts, isReport)

    public fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult,
        cardholderReceipt, receipts, isReport)

    public fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false):
        NavDirections = NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

    public fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    public fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

    /**
     * The argument is non-nullable here, matching PasswordValidationFragmentArgs, whose readers
     * throw when passwordDestination is missing or null.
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
     * isLogout defaults to false, so a bare actionToLogout() call forwards false.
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
     * Takes an integer code plus a message string, whereas actionBottomSheet forwards only the
     * integer.
     */
    public fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

    public fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
  }
}
