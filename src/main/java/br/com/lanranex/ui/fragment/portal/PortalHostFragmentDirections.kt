/*
 * Exposes navigation actions for the portal host through companion functions. Each function
 * forwards its arguments unchanged to the matching NavGraphDirections action and returns that
 * NavDirections for a NavController. Argument types and destinations come from NavGraphDirections,
 * so adding or renaming an action there needs the matching forwarder here.
 */
package br.com.lanranex.ui.fragment.portal

import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * The private constructor leaves the companion as the only entry point, so no instance is ever
 * created.
 */
class PortalHostFragmentDirections private constructor() {
    companion object {
        /**
         * The defaulted isConfigurationPdc is forwarded explicitly, so a call without it sends
         * false rather than whatever default NavGraphDirections declares.
         */
        fun actionDisplay(
            dataDisplay: DisplayMessage,
            personalizacao: Personalizacao?,
            isConfigurationPdc: Boolean = false,
        ): NavDirections = NavGraphDirections.actionDisplay(dataDisplay, personalizacao, isConfigurationPdc)

        /**
         * Takes the same arguments as actionDisplay and routes them to the no-animation action.
         */
        fun actionDisplayNoAnimation(
            dataDisplay: DisplayMessage,
            personalizacao: Personalizacao?,
            isConfigurationPdc: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionDisplayNoAnimation(
                dataDisplay,
                personalizacao,
                isConfigurationPdc
            )

        /**
         * The amount travels as a String, not a number, so any formatting belongs to the caller
         * and passes through untouched.
         */
        fun actionPin(message: String, numberOfDigits: Int, amount: String): NavDirections =
            NavGraphDirections.actionPin(message, numberOfDigits, amount)

        /**
         * messageResult and cardholderReceipt may be null, but receipts may not; isReport is false
         * when omitted.
         */
        fun actionReceipt(
            messageResult: String?,
            cardholderReceipt: CardholderReceipt?,
            receipts: Receipt,
            isReport: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts, isReport)

        /**
         * Takes the same arguments as actionReceipt but targets the adm receipt action, so
         * switching between the two changes only the destination.
         */
        fun actionReceiptAdm(
            messageResult: String?,
            cardholderReceipt: CardholderReceipt?,
            receipts: Receipt,
            isReport: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionReceiptAdm(
                messageResult,
                cardholderReceipt,
                receipts,
                isReport
            )

        /**
         * Both flags default to false, so actionHome() with no arguments forwards false for
         * isStandaloneSale and isNewInstallation.
         */
        fun actionHome(
            isStandaloneSale: Boolean = false,
            isNewInstallation: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

        fun actionPinpad(): NavDirections =
            NavGraphDirections.actionPinpad()

        /**
         * iRet is passed as given, with no range check here.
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
         * isLogout defaults to false, so actionToLogout() without an argument forwards false.
         */
        fun actionToLogout(isLogout: Boolean = false): NavDirections =
            NavGraphDirections.actionToLogout(isLogout)

        fun actionGlobalFragmentMeetC6Portal(): NavDirections =
            NavGraphDirections.actionGlobalFragmentMeetC6Portal()

        /**
         * As in actionPin, the amount is forwarded as a raw String.
         */
        fun actionGlobalValueFragment(amount: String): NavDirections =
            NavGraphDirections.actionGlobalValueFragment(amount)

        fun actionGlobalAdmFragment(): NavDirections =
            NavGraphDirections.actionGlobalAdmFragment()

        fun actionGlobalPpsimulator(): NavDirections =
            NavGraphDirections.actionGlobalPpsimulator()

        fun actionHardwareTests(): NavDirections =
            NavGraphDirections.actionHardwareTests()

        /**
         * Both iRet and message go through unchanged, and neither is validated here.
         */
        fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
            NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

        fun actionToConfig(): NavDirections =
            NavGraphDirections.actionToConfig()
    }
}
