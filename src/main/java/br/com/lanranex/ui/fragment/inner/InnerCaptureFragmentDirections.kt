/*
 * Offers factory functions on a class that cannot be instantiated. Each function passes its
 * arguments unchanged and in the same order to the same-named function of InnerNavGraphDirections,
 * then returns the NavDirections that function builds. Callers can therefore reach every global
 * action of the graph through this class, without naming the graph object.
 */
package br.com.lanranex.ui.fragment.inner

import androidx.navigation.NavDirections
import br.com.lanranex.InnerNavGraphDirections
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao

class InnerCaptureFragmentDirections private constructor() {
    companion object {
        /**
         * isShow is true when omitted and is passed on as given.
         */
        fun actionGlobalInnerLoadingDisplay(isShow: Boolean = true): NavDirections =
            InnerNavGraphDirections.actionGlobalInnerLoadingDisplay(isShow)

        /**
         * This takes the same three values that InnerCaptureFragmentArgs holds, so the resulting
         * arguments pass that class's reader checks only when the values arrive under the keys it
         * expects.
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

        fun actionGlobalInnerDateFragment(
            dataCaptura: Capture,
            personalizacao: Personalizacao?
        ): NavDirections = InnerNavGraphDirections.actionGlobalInnerDateFragment(
                dataCaptura,
                personalizacao
            )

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
         * showCancel has no default, so every caller must decide it explicitly.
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

        /**
         * The PIN action takes no Personalizacao, only the message, the digit count and the
         * amount.
         */
        fun actionGlobalInnerPinFragment(
            message: String,
            numberOfDigits: Int,
            amount: String
        ): NavDirections = InnerNavGraphDirections.actionGlobalInnerPinFragment(
                message,
                numberOfDigits,
                amount
            )

        fun actionGlobalDisplayFragment2(
            dataDisplay: DisplayMessage,
            personalizacao: Personalizacao?
        ): NavDirections = InnerNavGraphDirections.actionGlobalDisplayFragment2(
                dataDisplay,
                personalizacao
            )
    }
}
