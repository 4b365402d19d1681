/*
 * Builds navigation actions for the date screen by passing each call's arguments straight to the
 * matching InnerNavGraphDirections global action. Each call returns the NavDirections object that
 * action produces, so callers never refer to the graph class itself.
 */
package br.com.lanranex.ui.fragment.inner

import androidx.navigation.NavDirections
import br.com.lanranex.InnerNavGraphDirections
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * The private constructor blocks instances, so the companion functions are the only entry points.
 */
class InnerDateFragmentDirections private constructor() {
    companion object {
        /**
         * Leaving out isShow passes true to the loading-display action.
         */
        fun actionGlobalInnerLoadingDisplay(isShow: Boolean = true): NavDirections =
            InnerNavGraphDirections.actionGlobalInnerLoadingDisplay(isShow)

        fun actionGlobalInnerCaptureFragment(dataCaptura: Capture, amount: String, personalizacao: Personalizacao?): NavDirections =
            InnerNavGraphDirections.actionGlobalInnerCaptureFragment(dataCaptura, amount, personalizacao)

        fun actionGlobalInnerDateFragment(dataCaptura: Capture, personalizacao: Personalizacao?): NavDirections =
            InnerNavGraphDirections.actionGlobalInnerDateFragment(dataCaptura, personalizacao)

        fun actionGlobalInnerFragmentMenu(dataMenu: Menu, amount: String, personalizacao: Personalizacao?): NavDirections =
            InnerNavGraphDirections.actionGlobalInnerFragmentMenu(dataMenu, amount, personalizacao)

        fun actionGlobalInnerReaderFragment(dataReader: DisplayMessage, amount: String, personalizacao: Personalizacao?, showCancel: Boolean): NavDirections =
            InnerNavGraphDirections.actionGlobalInnerReaderFragment(dataReader, amount, personalizacao, showCancel)

        /**
         * The PIN action carries no Personalizacao, unlike the menu, capture, reader, date and
         * display actions here; it takes only a message, a digit count and the amount.
         */
        fun actionGlobalInnerPinFragment(message: String, numberOfDigits: Int, amount: String): NavDirections =
            InnerNavGraphDirections.actionGlobalInnerPinFragment(message, numberOfDigits, amount)

        fun actionGlobalDisplayFragment2(dataDisplay: DisplayMessage, personalizacao: Personalizacao?): NavDirections =
            InnerNavGraphDirections.actionGlobalDisplayFragment2(dataDisplay, personalizacao)
    }
}
