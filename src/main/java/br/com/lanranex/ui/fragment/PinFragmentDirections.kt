/*
 * Gives the PIN screen a set of navigation actions. Each one passes its arguments unchanged to the
 * matching global action in NavGraphDirections and returns the resulting NavDirections for a
 * NavController to navigate with. The class holds no state, and every factory sits in the
 * companion object. Default values on the Boolean parameters let callers leave out flags they do
 * not need.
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
 * The private constructor keeps the class from being instantiated, so it serves only as a
 * namespace for the companion factories.
 */
class PinFragmentDirections private constructor() {
    companion object {
        /**
         * isConfigurationPdc defaults to false, so callers pass it only when they need it set, and
         * personalizacao may be null.
         */
        fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?, isConfigurationPdc: Boolean = false): NavDirections =
            NavGraphDirections.actionDisplay(dataDisplay, personalizacao, isConfigurationPdc)

        /**
         * Takes the same arguments as actionDisplay but targets the graph's no-animation variant
         * of that action.
         */
        fun actionDisplayNoAnimation(dataDisplay: DisplayMessage, personalizacao: Personalizacao?, isConfigurationPdc: Boolean = false): NavDirections =
            NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao, isConfigurationPdc)

        /**
         * All three values go straight to the graph action, and nothing here checks numberOfDigits
         * or the format of amount.
         */
        fun actionPin(message: String, numberOfDigits: Int, amount: String): NavDirections =
            NavGraphDirections.actionPin(message, numberOfDigits, amount)

        /**
         * messageResult and cardholderReceipt may be null, while receipts is required, and
         * isReport defaults to false.
         */
        fun actionReceipt(messageResult: String?, cardholderReceipt: CardholderReceipt?, receipts: Receipt, isReport: Boolean = false): NavDirections =
            NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts, isReport)

        /**
         * Has the same signature as actionReceipt but routes through the graph's separate Adm
         * receipt action.
         */
        fun actionReceiptAdm(messageResult: String?, cardholderReceipt: CardholderReceipt?, receipts: Receipt, isReport: Boolean = false): NavDirections =
            NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt, receipts, isReport)

        /**
         * Both flags default to false, so actionHome() with no arguments gives the home action
         * with both flags off.
         */
        fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false): NavDirections =
            NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

        fun actionPinpad(): NavDirections =
            NavGraphDirections.actionPinpad()

        /**
         * iRet is forwarded as is, with no range check.
         */
        fun actionBottomSheet(iRet: Int): NavDirections =
            NavGraphDirections.actionBottomSheet(iRet)

        fun actionPasswordValidation(passwordDestination: PasswordValidationDestination): NavDirections =
            NavGraphDirections.actionPasswordValidation(passwordDestination)

        fun actionPasswordValidationAbout(passwordDestination: PasswordValidationDestination): NavDirections =
            NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

        fun actionPairing(): NavDirections =
            NavGraphDirections.actionPairing()

        fun actionAbout(): NavDirections =
            NavGraphDirections.actionAbout()

        fun actionHelp(): NavDirections =
            NavGraphDirections.actionHelp()

        fun actionApp(): NavDirections =
            NavGraphDirections.actionApp()

        fun actionReports(): NavDirections =
            NavGraphDirections.actionReports()

        fun actionCpPrints(): NavDirections =
            NavGraphDirections.actionCpPrints()

        /**
         * isLogout defaults to false, so a caller must pass true to set it.
         */
        fun actionToLogout(isLogout: Boolean = false): NavDirections =
            NavGraphDirections.actionToLogout(isLogout)

        fun actionGlobalFragmentMeetC6Portal(): NavDirections =
            NavGraphDirections.actionGlobalFragmentMeetC6Portal()

        fun actionGlobalValueFragment(amount: String): NavDirections =
            NavGraphDirections.actionGlobalValueFragment(amount)

        fun actionGlobalAdmFragment(): NavDirections =
            NavGraphDirections.actionGlobalAdmFragment()

        fun actionGlobalPpsimulator(): NavDirections =
            NavGraphDirections.actionGlobalPpsimulator()

        fun actionHardwareTests(): NavDirections =
            NavGraphDirections.actionHardwareTests()

        /**
         * Unlike actionBottomSheet, this action also carries a message string alongside iRet.
         */
        fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
            NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

        fun actionToConfig(): NavDirections =
            NavGraphDirections.actionToConfig()
    }
}
