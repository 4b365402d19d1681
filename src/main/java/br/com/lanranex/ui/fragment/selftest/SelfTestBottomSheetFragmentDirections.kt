package br.com.lanranex.ui.fragment.selftest

import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * Each action reachable from the self-test sheet forwards its arguments unchanged to the
 * same-named function in NavGraphDirections. The defaults declared here are passed on explicitly.
 * The private constructor leaves the companion functions as the only entry points.
 */
class SelfTestBottomSheetFragmentDirections private constructor() {
  companion object {
    /**
     * personalizacao may be null while dataDisplay may not. isConfigurationPdc is false unless
     * given.
     */
    public fun actionDisplay(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplay(dataDisplay, personalizacao,
        isConfigurationPdc)

    /**
     * Takes the same parameters as actionDisplay but forwards them to actionDisplayNoAnimation.
     */
    public fun actionDisplayNoAnimation(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao,
        isConfigurationPdc)

    /**
     * amount travels as a String, not a number; numberOfDigits is passed through without any range
     * check here.
     */
    public fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * receipts is required while messageResult and cardholderReceipt may be null. isReport
     * defaults to false.
     */
    public fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts,
        isReport)

    /**
     * Has the same parameter list and defaults as actionReceipt but targets actionReceiptAdm.
     */
    public fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt,
        receipts, isReport)

    /**
     * Both flags default to false, so actionHome() with no arguments is a valid call.
     */
    public fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false):
        NavDirections = NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

    public fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    /**
     * Takes only the status code, unlike actionSelfTestBottomSheet, which also needs a message.
     */
    public fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

    public  fun actionPasswordValidation(
      passwordDestination: PasswordValidationDestination,
    ): NavDirections = NavGraphDirections.actionPasswordValidation(passwordDestination)

    public fun actionPasswordValidationAbout(
      passwordDestination: PasswordValidationDestination,
    ): NavDirections = NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

    public fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

    public fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

    public fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

    public fun actionApp(): NavDirections = NavGraphDirections.actionApp()

    public fun actionReports(): NavDirections = NavGraphDirections.actionReports()

    public fun actionCpPrints(): NavDirections = NavGraphDirections.actionCpPrints()

    /**
     * isLogout defaults to false, so a call without arguments passes false.
     */
    public fun actionToLogout(isLogout: Boolean = false): NavDirections =
        NavGraphDirections.actionToLogout(isLogout)

    public fun actionGlobalFragmentMeetC6Portal(): NavDirections =
        NavGraphDirections.actionGlobalFragmentMeetC6Portal()

    /**
     * As in actionPin, the amount is passed as a String.
     */
    public fun actionGlobalValueFragment(amount: String): NavDirections =
        NavGraphDirections.actionGlobalValueFragment(amount)

    public fun actionGlobalAdmFragment(): NavDirections =
        NavGraphDirections.actionGlobalAdmFragment()

    public fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

    public  fun actionHardwareTests(): NavDirections = NavGraphDirections.actionHardwareTests()

    /**
     * Takes the two values that SelfTestBottomSheetFragmentArgs requires, both non-null, which
     * matches the null checks in its readers.
     */
    public fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

    public  fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
  }
}
