/*
 * Lists the navigation actions reachable from the value screen as static factories, each
 * forwarding its arguments unchanged to the matching NavGraphDirections function and returning its
 * NavDirections. The private constructor leaves the companion as the only way in. Boolean
 * parameters default to false, so callers pass only the flags they need to turn on.
 */
package br.com.lanranex.ui.fragment

import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

class ValueFragmentDirections private constructor() {
  companion object {
    /**
     * Shares its parameters with actionDisplayNoAnimation; the two differ only in which graph
     * action they call.
     */
    fun actionDisplay(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplay(dataDisplay, personalizacao, isConfigurationPdc)

    fun actionDisplayNoAnimation(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao,
        isConfigurationPdc)

    /**
     * Passes the prompt message, the expected digit count and the amount string straight through,
     * with no checks made here on numberOfDigits or amount.
     */
    fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * Only receipts is required; messageResult and cardholderReceipt may be null, and isReport
     * stays false unless given.
     */
    fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts,
        isReport)

    /**
     * Takes the same arguments as actionReceipt but forwards them to actionReceiptAdm instead.
     */
    fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt,
        receipts, isReport)

    /**
     * With no arguments both flags are false, so actionHome() equals
     * NavGraphDirections.actionHome(false, false).
     */
    fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false):
        NavDirections = NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

    fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    /**
     * The integer iRet is forwarded as given, with no range check.
     */
    fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

    fun actionPasswordValidation(passwordDestination: PasswordValidationDestination): NavDirections
        = NavGraphDirections.actionPasswordValidation(passwordDestination)

    fun actionPasswordValidationAbout(passwordDestination: PasswordValidationDestination):
        NavDirections = NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

    fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

    fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

    fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

    fun actionApp(): NavDirections = NavGraphDirections.actionApp()

    fun actionReports(): NavDirections = NavGraphDirections.actionReports()

    fun actionCpPrints(): NavDirections = NavGraphDirections.actionCpPrints()

    /**
     * isLogout defaults to false, matching SplashFragmentDirections.actionToLogin.
     */
    fun actionToLogout(isLogout: Boolean = false): NavDirections =
        NavGraphDirections.actionToLogout(isLogout)

    fun actionGlobalFragmentMeetC6Portal(): NavDirections =
        NavGraphDirections.actionGlobalFragmentMeetC6Portal()

    /**
     * The amount string is forwarded unchanged.
     */
    fun actionGlobalValueFragment(amount: String): NavDirections =
        NavGraphDirections.actionGlobalValueFragment(amount)

    fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()

    fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

    fun actionHardwareTests(): NavDirections = NavGraphDirections.actionHardwareTests()

    /**
     * Unlike actionBottomSheet, this one also carries a message alongside iRet.
     */
    fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

    fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
  }
}
