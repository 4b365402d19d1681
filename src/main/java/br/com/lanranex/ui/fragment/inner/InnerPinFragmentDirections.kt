/*
 * Gives the PIN screen its navigation actions. Each one forwards its arguments unchanged to the
 * matching action of InnerNavGraphDirections and returns the NavDirections it builds. The private
 * constructor means these actions are only reached through the companion object, never through an
 * instance.
 */
package br.com.lanranex.ui.fragment.inner

import androidx.navigation.NavDirections
import br.com.lanranex.InnerNavGraphDirections
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao

class InnerPinFragmentDirections private constructor() {
  companion object {
    /**
     * isShow defaults to true, so a call with no arguments passes true.
     */
    fun actionGlobalInnerLoadingDisplay(isShow: Boolean = true): NavDirections =
        InnerNavGraphDirections.actionGlobalInnerLoadingDisplay(isShow)

    /**
     * personalizacao may be null and is passed on as is, while dataCaptura and amount must be
     * non-null.
     */
    fun actionGlobalInnerCaptureFragment(dataCaptura: Capture, amount: String, personalizacao:
        Personalizacao?
    ): NavDirections =
        InnerNavGraphDirections.actionGlobalInnerCaptureFragment(dataCaptura, amount, personalizacao)

    fun actionGlobalInnerDateFragment(dataCaptura: Capture, personalizacao: Personalizacao?): NavDirections = InnerNavGraphDirections.actionGlobalInnerDateFragment(dataCaptura, personalizacao)

    fun actionGlobalInnerFragmentMenu(dataMenu: Menu, amount: String, personalizacao:
        Personalizacao?): NavDirections =
        InnerNavGraphDirections.actionGlobalInnerFragmentMenu(dataMenu, amount, personalizacao)

    fun actionGlobalInnerReaderFragment(
        dataReader: DisplayMessage,
        amount: String,
        personalizacao: Personalizacao?,
        showCancel: Boolean
    ): NavDirections =
        InnerNavGraphDirections.actionGlobalInnerReaderFragment(dataReader, amount, personalizacao,
            showCancel)

    /**
     * Takes the same three values that InnerPinFragmentArgs holds, in the same order, so the PIN
     * screen can be opened again from itself.
     */
    fun actionGlobalInnerPinFragment(
        message: String,
        numberOfDigits: Int,
        amount: String
    ): NavDirections =
        InnerNavGraphDirections.actionGlobalInnerPinFragment(message, numberOfDigits, amount)

    fun actionGlobalDisplayFragment2(dataDisplay: DisplayMessage, personalizacao: Personalizacao?): NavDirections = InnerNavGraphDirections.actionGlobalDisplayFragment2(dataDisplay, personalizacao)
  }
}
