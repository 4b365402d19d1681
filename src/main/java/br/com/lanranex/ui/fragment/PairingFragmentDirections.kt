/*
 * Lists the navigation actions that can be taken from the pairing screen. It has the same set of
 * actions as HomeFragmentDirections, and each one forwards its arguments unchanged to
 * NavGraphDirections with the same default values. The private constructor means the companion
 * functions are the only way to use it.
 */
package br.com.lanranex.ui.fragment

import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

class PairingFragmentDirections private constructor() {
    companion object {
        /**
         * isConfigurationPdc defaults to false.
         */
        fun actionDisplay(
            dataDisplay: DisplayMessage,
            personalizacao: Personalizacao?,
            isConfigurationPdc: Boolean = false
        ): NavDirections = NavGraphDirections.actionDisplay(dataDisplay, personalizacao, isConfigurationPdc)

        /**
         * Same arguments and default as actionDisplay, passed to the no-animation action.
         */
        fun actionDisplayNoAnimation(
            dataDisplay: DisplayMessage,
            personalizacao: Personalizacao?,
            isConfigurationPdc: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao, isConfigurationPdc)

        /**
         * All three arguments are required and passed through in the same order.
         */
        fun actionPin(message: String, numberOfDigits: Int, amount: String): NavDirections =
            NavGraphDirections.actionPin(message, numberOfDigits, amount)

        /**
         * isReport defaults to false; receipts is required, while the message and the cardholder
         * receipt may be null.
         */
        fun actionReceipt(
            messageResult: String?,
            cardholderReceipt: CardholderReceipt?,
            receipts: Receipt,
            isReport: Boolean = false
        ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts, isReport)

        /**
         * Same arguments and defaults as actionReceipt, for the administrative receipt action.
         */
        fun actionReceiptAdm(
            messageResult: String?,
            cardholderReceipt: CardholderReceipt?,
            receipts: Receipt,
            isReport: Boolean = false
        ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt, receipts, isReport)

        /**
         * Both flags default to false, matching the defaults in HomeFragmentArgs.
         */
        fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false): NavDirections =
            NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

        fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

        /**
         * The iRet value is passed as given.
         */
        fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

        /**
         * The destination goes through unchanged.
         */
        fun actionPasswordValidation(passwordDestination: PasswordValidationDestination): NavDirections =
            NavGraphDirections.actionPasswordValidation(passwordDestination)

        fun actionPasswordValidationAbout(passwordDestination: PasswordValidationDestination): NavDirections =
            NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

        /**
         * The pairing screen can navigate to its own pairing action, the same as any other screen.
         */
        fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

        fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

        fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

        fun actionApp(): NavDirections = NavGraphDirections.actionApp()

        fun actionReports(): NavDirections = NavGraphDirections.actionReports()

        fun actionCpPrints(): NavDirections = NavGraphDirections.actionCpPrints()

        /**
         * isLogout defaults to false.
         */
        fun actionToLogout(isLogout: Boolean = false): NavDirections = NavGraphDirections.actionToLogout(isLogout)

        fun actionGlobalFragmentMeetC6Portal(): NavDirections = NavGraphDirections.actionGlobalFragmentMeetC6Portal()

        /**
         * The amount string is passed through without any formatting.
         */
        fun actionGlobalValueFragment(amount: String): NavDirections =
            NavGraphDirections.actionGlobalValueFragment(amount)

        fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()

        fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

        fun actionHardwareTests(): NavDirections = NavGraphDirections.actionHardwareTests()

        /**
         * Both the return code and the message are required.
         */
        fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
            NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

        fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
    }
}
