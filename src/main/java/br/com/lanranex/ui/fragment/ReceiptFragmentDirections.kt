/*
 * Lists the navigation actions the receipt screen can take, each returned as NavDirections for a
 * NavController. One action is local: it leads to the number confirmation screen and carries a
 * single "number" string. Every other method forwards to NavGraphDirections with the same
 * parameters and defaults, so the receipt screen reaches graph-wide actions through this one
 * class.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class ReceiptFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same number compare equal.
     */
    private data class ActionReceiptFragmentToConfirmNumberFragment(val number: String) : NavDirections {
        /**
         * The NavController resolves this resource id against the navigation graph to find the
         * destination.
         */
        override val actionId: Int = R.id.action_receiptFragment_to_confirmNumberFragment

        /**
         * A new Bundle is built on each read, so callers that change the returned Bundle do not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("number", this.number)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so the private class never escapes this file.
         */
        fun actionReceiptFragmentToConfirmNumberFragment(number: String): NavDirections = ActionReceiptFragmentToConfirmNumberFragment(number)

        fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?, isConfigurationPdc: Boolean = false): NavDirections =
            NavGraphDirections.actionDisplay(dataDisplay, personalizacao, isConfigurationPdc)

        fun actionDisplayNoAnimation(dataDisplay: DisplayMessage, personalizacao: Personalizacao?, isConfigurationPdc: Boolean = false): NavDirections =
            NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao, isConfigurationPdc)

        fun actionPin(message: String, numberOfDigits: Int, amount: String): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

        /**
         * These parameters mirror the ReceiptFragmentArgs fields, and receipts is non-null because
         * ReceiptFragmentArgs rejects a null receipt when reading.
         */
        fun actionReceipt(
            messageResult: String?,
            cardholderReceipt: CardholderReceipt?,
            receipts: Receipt,
            isReport: Boolean = false
        ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts, isReport)
        /**
         * Takes the same parameters as actionReceipt but forwards to a separate graph action.
         */
        fun actionReceiptAdm(messageResult: String?, cardholderReceipt: CardholderReceipt?, receipts: Receipt, isReport: Boolean = false) : NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt, receipts, isReport)

        /**
         * Both flags default to false, matching the defaults of the forwarded action.
         */
        fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false): NavDirections =
            NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

        fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

        /**
         * iRet is passed through unchanged to the bottom sheet action.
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
         * isLogout defaults to false, so a bare call keeps the forwarded action's default.
         */
        fun actionToLogout(isLogout: Boolean = false): NavDirections = NavGraphDirections.actionToLogout(isLogout)

        fun actionGlobalFragmentMeetC6Portal(): NavDirections = NavGraphDirections.actionGlobalFragmentMeetC6Portal()

        fun actionGlobalValueFragment(amount: String): NavDirections = NavGraphDirections.actionGlobalValueFragment(amount)

        fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()

        fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

        fun actionHardwareTests(): NavDirections = NavGraphDirections.actionHardwareTests()

        /**
         * Takes both a numeric iRet and a message, unlike actionBottomSheet, which takes only
         * iRet.
         */
        fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections = NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

        fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
    }
}
