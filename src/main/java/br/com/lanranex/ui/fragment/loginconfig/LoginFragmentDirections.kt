/*
 * Exposes the graph-wide navigation actions under this fragment's own directions class. Each
 * companion function passes its arguments unchanged to the matching NavGraphDirections factory and
 * returns the NavDirections that factory builds, ready for NavController.navigate. The private
 * constructor leaves the class usable only through its companion. Defaults declared here are
 * filled in before forwarding.
 */
package br.com.lanranex.ui.fragment.loginconfig

import androidx.navigation.NavDirections

import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

class LoginFragmentDirections private constructor() {
    companion object {
        /**
         * isConfigurationPdc defaults to false, so callers outside that flow can omit it.
         */
        fun actionDisplay(dataDisplay : DisplayMessage, personalizacao : Personalizacao?, isConfigurationPdc : Boolean = false) : NavDirections = NavGraphDirections.actionDisplay(dataDisplay, personalizacao, isConfigurationPdc)
        /**
         * Takes the same arguments as actionDisplay and differs only in the NavGraphDirections
         * factory it calls.
         */
        fun actionDisplayNoAnimation(dataDisplay : DisplayMessage, personalizacao : Personalizacao?, isConfigurationPdc : Boolean = false) : NavDirections = NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao, isConfigurationPdc)
        fun actionPin(message : String, numberOfDigits : Int, amount : String) : NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)
        fun actionReceipt(messageResult : String?, cardholderReceipt : CardholderReceipt?, receipts : Receipt, isReport : Boolean = false) : NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts, isReport)
        /**
         * Same parameters and isReport default as actionReceipt; only the graph action it resolves
         * to differs.
         */
        fun actionReceiptAdm(messageResult : String?, cardholderReceipt : CardholderReceipt?, receipts : Receipt, isReport : Boolean = false) : NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt, receipts, isReport)
        /**
         * Both flags default to false, so actionHome() with no arguments builds the plain home
         * action.
         */
        fun actionHome(isStandaloneSale : Boolean = false, isNewInstallation : Boolean = false) : NavDirections = NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)
        fun actionPinpad() : NavDirections = NavGraphDirections.actionPinpad()
        fun actionBottomSheet(iRet : Int) : NavDirections = NavGraphDirections.actionBottomSheet(iRet)

        /**
         * Both password-validation builders carry the PasswordValidationDestination through
         * untouched; picking one only changes which graph action is taken.
         */
        fun actionPasswordValidation (passwordDestination: PasswordValidationDestination) : NavDirections = NavGraphDirections.actionPasswordValidation(passwordDestination)
        fun actionPasswordValidationAbout(passwordDestination: PasswordValidationDestination): NavDirections = NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

        fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()
        fun actionAbout() : NavDirections = NavGraphDirections.actionAbout()
        fun actionHelp() : NavDirections = NavGraphDirections.actionHelp()
        fun actionApp() : NavDirections = NavGraphDirections.actionApp()
        fun actionReports() : NavDirections = NavGraphDirections.actionReports()
        fun actionCpPrints() : NavDirections = NavGraphDirections.actionCpPrints()
        /**
         * isLogout defaults to false and is forwarded as given.
         */
        fun actionToLogout(isLogout : Boolean = false) : NavDirections = NavGraphDirections.actionToLogout(isLogout)
        fun actionGlobalFragmentMeetC6Portal() : NavDirections = NavGraphDirections.actionGlobalFragmentMeetC6Portal()
        /**
         * amount is passed on as a String, so any formatting is left to the caller and the
         * destination.
         */
        fun actionGlobalValueFragment(amount : String) : NavDirections = NavGraphDirections.actionGlobalValueFragment(amount)
        fun actionGlobalAdmFragment() : NavDirections = NavGraphDirections.actionGlobalAdmFragment()
        fun actionGlobalPpsimulator() : NavDirections = NavGraphDirections.actionGlobalPpsimulator()
        fun actionHardwareTests() : NavDirections = NavGraphDirections.actionHardwareTests()
        fun actionSelfTestBottomSheet(iRet : Int, message : String) : NavDirections = NavGraphDirections.actionSelfTestBottomSheet(iRet, message)
        fun actionToConfig() : NavDirections = NavGraphDirections.actionToConfig()
    }
}
