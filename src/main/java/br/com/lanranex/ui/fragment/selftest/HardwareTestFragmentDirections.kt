/*
 * Offers the navigation actions that the hardware test screen can trigger. Each function passes
 * its arguments unchanged to the matching NavGraphDirections factory and returns the NavDirections
 * it builds. Callers hand that result to a NavController. No state is kept and no call order is
 * required. Defaults declared here are filled in before forwarding, so they apply even if the
 * graph factory declares others.
 */
package br.com.lanranex.ui.fragment.selftest

import androidx.navigation.NavDirections

import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * The private constructor stops instances from being made, so the actions are reached only through
 * the companion object.
 */
class HardwareTestFragmentDirections private constructor() {
  companion object {
    /**
     * isConfigurationPdc defaults to false, so a two-argument call always forwards false.
     */
    fun actionDisplay(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false
    ):
        NavDirections = NavGraphDirections.actionDisplay(dataDisplay, personalizacao,
        isConfigurationPdc)

    /**
     * Takes the same arguments and defaults as actionDisplay and differs only in which graph
     * action it forwards to.
     */
    fun actionDisplayNoAnimation(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao,
        isConfigurationPdc)

    /**
     * All three arguments are required, and amount travels as a String rather than a number.
     */
    fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * receipts must be non-null, while messageResult and cardholderReceipt may be null; isReport
     * defaults to false.
     */
    fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false
    ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts,
        isReport)

    fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false
    ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt,
        receipts, isReport)

    /**
     * Both flags default to false, so actionHome() forwards (false, false), and actionHome(true)
     * forwards (true, false).
     */
    fun actionHome(isStandaloneSale: Boolean = false,
        isNewInstallation: Boolean = false): NavDirections =
        NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)


    fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

    fun actionPasswordValidation(passwordDestination:
        PasswordValidationDestination): NavDirections =
        NavGraphDirections.actionPasswordValidation(passwordDestination)

    fun actionPasswordValidationAbout(passwordDestination:
        PasswordValidationDestination): NavDirections
        = NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

    fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

    fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

    fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

    fun actionApp(): NavDirections = NavGraphDirections.actionApp()

    fun actionReports(): NavDirections = NavGraphDirections.actionReports()

    fun actionCpPrints(): NavDirections = NavGraphDirections.actionCpPrints()

    /**
     * Called with no argument, it forwards isLogout = false.
     */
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
     * Unlike actionBottomSheet, it also carries a message string alongside iRet.
     */
    fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

    fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
  }
}
