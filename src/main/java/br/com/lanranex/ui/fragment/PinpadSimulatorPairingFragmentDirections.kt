/*
 * Gives this fragment a set of navigation directions by forwarding every call, with its arguments
 * unchanged and in the same order, to the matching global action in NavGraphDirections. No state
 * is held and nothing is checked here: each function only builds and returns the NavDirections
 * that a NavController then acts on. The defaults declared on these functions are filled in here
 * and always passed on explicitly, so a default declared in NavGraphDirections never takes effect
 * on this path.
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
 * The private constructor stops instances; callers use the companion functions, such as
 * PinpadSimulatorPairingFragmentDirections.actionPin(...).
 */
class PinpadSimulatorPairingFragmentDirections private constructor() {
    companion object {
        /**
         * With isConfigurationPdc omitted, the call forwards false; a null personalizacao is
         * passed through as it is.
         */
        fun actionDisplay(
            dataDisplay: DisplayMessage,
            personalizacao: Personalizacao?,
            isConfigurationPdc: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionDisplay(dataDisplay, personalizacao, isConfigurationPdc)

        /**
         * Takes the same arguments as actionDisplay and differs only in the global action it
         * returns.
         */
        fun actionDisplayNoAnimation(
            dataDisplay: DisplayMessage,
            personalizacao: Personalizacao?,
            isConfigurationPdc: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionDisplayNoAnimation(
                dataDisplay,
                personalizacao,
                isConfigurationPdc
            )

        /**
         * All three arguments are required and reach the destination unchanged; numberOfDigits
         * gets no range check here.
         */
        fun actionPin(message: String, numberOfDigits: Int, amount: String): NavDirections =
            NavGraphDirections.actionPin(message, numberOfDigits, amount)

        /**
         * messageResult and cardholderReceipt may be null, but receipts may not; isReport is false
         * unless the caller sets it.
         */
        fun actionReceipt(
            messageResult: String?,
            cardholderReceipt: CardholderReceipt?,
            receipts: Receipt,
            isReport: Boolean = false
        ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts, isReport)

        /**
         * Has the same parameters and defaults as actionReceipt but returns a different global
         * action.
         */
        fun actionReceiptAdm(
            messageResult: String?,
            cardholderReceipt: CardholderReceipt?,
            receipts: Receipt,
            isReport: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt, receipts, isReport)

        /**
         * Both flags default to false, so actionHome() navigates with isStandaloneSale = false and
         * isNewInstallation = false.
         */
        fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false): NavDirections =
            NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

        fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

        /**
         * iRet is forwarded as is, with no mapping or range check.
         */
        fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

        fun actionPasswordValidation(passwordDestination: PasswordValidationDestination): NavDirections =
            NavGraphDirections.actionPasswordValidation(passwordDestination)

        fun actionPasswordValidationAbout(passwordDestination: PasswordValidationDestination): NavDirections =
            NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

        fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

        fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

        fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

        fun actionApp(): NavDirections = NavGraphDirections.actionApp()

        fun actionReports(): NavDirections = NavGraphDirections.actionReports()

        fun actionCpPrints(): NavDirections = NavGraphDirections.actionCpPrints()

        /**
         * A call with no argument forwards isLogout = false.
         */
        fun actionToLogout(isLogout: Boolean = false): NavDirections = NavGraphDirections.actionToLogout(isLogout)

        fun actionGlobalFragmentMeetC6Portal(): NavDirections =
            NavGraphDirections.actionGlobalFragmentMeetC6Portal()

        fun actionGlobalValueFragment(amount: String): NavDirections =
            NavGraphDirections.actionGlobalValueFragment(amount)

        fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()

        fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

        fun actionHardwareTests(): NavDirections = NavGraphDirections.actionHardwareTests()

        /**
         * Like actionBottomSheet, this passes iRet unchanged, together with a message string.
         */
        fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
            NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

        fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
    }
}
