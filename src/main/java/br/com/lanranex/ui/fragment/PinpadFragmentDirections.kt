/*
 * Builds the navigation actions the pinpad screen can take, each returned as a NavDirections for
 * the caller to hand to a NavController. Every function passes its arguments unchanged to the
 * same-named function in NavGraphDirections, so the screen reaches graph-level actions without
 * naming the graph class itself. The boolean defaults are repeated here, so callers may leave
 * those flags out.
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
 * The private constructor means no instance can be created, so the companion functions are the
 * only way to use this class.
 */
class PinpadFragmentDirections private constructor() {
  companion object {
    /**
     * This takes the same arguments as actionDisplayNoAnimation and differs only in the graph
     * action it targets; isConfigurationPdc is false unless given.
     */
    fun actionDisplay(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplay(dataDisplay, personalizacao,
        isConfigurationPdc)

    fun actionDisplayNoAnimation(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao,
        isConfigurationPdc)

    /**
     * numberOfDigits and amount pass through unchecked, and amount is already a String, so any
     * formatting must happen before this call.
     */
    fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * receipts is required, while messageResult and cardholderReceipt may be null;
     * actionReceiptAdm has the same parameters but resolves to a separate graph action.
     */
    fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts,
        isReport)

    fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt,
        receipts, isReport)

    /**
     * Both flags default to false, so actionHome() with no arguments is the same as
     * actionHome(false, false).
     */
    fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false):
        NavDirections = NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

    fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    /**
     * iRet is forwarded as a plain Int, and no range is enforced here.
     */
    fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

    fun actionPasswordValidation(passwordDestination: PasswordValidationDestination):
        NavDirections = NavGraphDirections.actionPasswordValidation(passwordDestination)

    fun actionPasswordValidationAbout(passwordDestination: PasswordValidationDestination):
        NavDirections = NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

    fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

    fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

    fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

    fun actionApp(): NavDirections = NavGraphDirections.actionApp()

    fun actionReports(): NavDirections = NavGraphDirections.actionReports()

    fun actionCpPrints(): NavDirections = NavGraphDirections.actionCpPrints()

    fun actionToLogout(isLogout: Boolean = false): NavDirections =
        NavGraphDirections.actionToLogout(isLogout)

    fun actionGlobalFragmentMeetC6Portal(): NavDirections =
        NavGraphDirections.actionGlobalFragmentMeetC6Portal()

    fun actionGlobalValueFragment(amount: String): NavDirections =
        NavGraphDirections.actionGlobalValueFragment(amount)

    fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()

    fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

    fun actionHardwareTests(): NavDirections = NavGraphDirections.actionHardwareTests()

    /**
     * iRet and message are passed as given, with no check that they agree.
     */
    fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

    fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
  }
}
