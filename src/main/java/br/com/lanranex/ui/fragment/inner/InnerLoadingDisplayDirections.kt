/*
 * Provides the navigation actions that can be reached from the loading screen: loading, capture,
 * date, menu, reader, PIN and display. Each function forwards its arguments unchanged to the
 * matching global action in InnerNavGraphDirections and returns NavDirections for a NavController
 * to follow. The private constructor leaves the companion functions as the only entry point.
 */
package br.com.lanranex.ui.fragment.inner

import androidx.navigation.NavDirections

import br.com.lanranex.InnerNavGraphDirections
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao

class InnerLoadingDisplayDirections private constructor() {
    companion object {
        /**
         * The default of true matches InnerLoadingDisplayArgs, so navigating with no argument
         * shows the progress indicator.
         */
        fun actionGlobalInnerLoadingDisplay(
            isShow: Boolean = true
        ): NavDirections = InnerNavGraphDirections.actionGlobalInnerLoadingDisplay(isShow)

        /**
         * amount is passed as a String and personalizacao may be null, and both are forwarded
         * unchanged.
         */
        fun actionGlobalInnerCaptureFragment(
            dataCaptura: Capture,
            amount: String,
            personalizacao: Personalizacao?
        ): NavDirections = InnerNavGraphDirections.actionGlobalInnerCaptureFragment(
            dataCaptura,
            amount,
            personalizacao
        )

        fun actionGlobalInnerDateFragment(dataCaptura: Capture, personalizacao: Personalizacao?):
            NavDirections = InnerNavGraphDirections.actionGlobalInnerDateFragment(dataCaptura,
            personalizacao)

        fun actionGlobalInnerFragmentMenu(
            dataMenu: Menu,
            amount: String,
            personalizacao: Personalizacao?
        ): NavDirections = InnerNavGraphDirections.actionGlobalInnerFragmentMenu(
            dataMenu,
            amount,
            personalizacao
        )

        /**
         * showCancel has no default, so every caller must decide whether the reader screen offers
         * cancel.
         */
        fun actionGlobalInnerReaderFragment(
            dataReader: DisplayMessage,
            amount: String,
            personalizacao: Personalizacao?,
            showCancel: Boolean
        ): NavDirections = InnerNavGraphDirections.actionGlobalInnerReaderFragment(
            dataReader,
            amount,
            personalizacao,
            showCancel
        )

        fun actionGlobalInnerPinFragment(
            message: String,
            numberOfDigits: Int,
            amount: String
        ): NavDirections = InnerNavGraphDirections.actionGlobalInnerPinFragment(message,
            numberOfDigits, amount)

        fun actionGlobalDisplayFragment2(dataDisplay: DisplayMessage, personalizacao: Personalizacao?):
            NavDirections = InnerNavGraphDirections.actionGlobalDisplayFragment2(dataDisplay,
            personalizacao)
    }
}
