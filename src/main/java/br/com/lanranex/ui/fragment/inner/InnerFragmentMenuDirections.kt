/*
 * Lists the navigation actions reachable from the menu screen. Each function passes its arguments
 * unchanged to the function of the same name on InnerNavGraphDirections, so these are the inner
 * graph's global actions and not actions owned by this screen. The private constructor leaves only
 * the companion functions usable.
 */
package br.com.lanranex.ui.fragment.inner

import androidx.navigation.NavDirections
import br.com.lanranex.InnerNavGraphDirections
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao

class InnerFragmentMenuDirections private constructor() {
  companion object {
    /**
     * When isShow is omitted it defaults to true.
     */
    fun actionGlobalInnerLoadingDisplay(isShow: Boolean = true): NavDirections =
        InnerNavGraphDirections.actionGlobalInnerLoadingDisplay(isShow)

    fun actionGlobalInnerCaptureFragment(
      dataCaptura: Capture,
      amount: String,
      personalizacao: Personalizacao?
    ): NavDirections = InnerNavGraphDirections.actionGlobalInnerCaptureFragment(dataCaptura,
        amount, personalizacao)

    fun actionGlobalInnerDateFragment(dataCaptura: Capture, personalizacao: Personalizacao?):
        NavDirections = InnerNavGraphDirections.actionGlobalInnerDateFragment(dataCaptura,
        personalizacao)

    /**
     * Takes the same three values that InnerFragmentMenuArgs holds, so the menu screen can
     * navigate to itself with new arguments.
     */
    fun actionGlobalInnerFragmentMenu(
      dataMenu: Menu,
      amount: String,
      personalizacao: Personalizacao?
    ): NavDirections = InnerNavGraphDirections.actionGlobalInnerFragmentMenu(dataMenu, amount,
        personalizacao)

    /**
     * showCancel has no default, so callers must always pass it.
     */
    fun actionGlobalInnerReaderFragment(
      dataReader: DisplayMessage,
      amount: String,
      personalizacao: Personalizacao?,
      showCancel: Boolean
    ): NavDirections = InnerNavGraphDirections.actionGlobalInnerReaderFragment(dataReader, amount,
        personalizacao, showCancel)

    /**
     * This is the only action here that takes no personalizacao. It passes the PIN prompt text,
     * digit count and amount instead.
     */
    fun actionGlobalInnerPinFragment(
      message: String,
      numberOfDigits: Int,
      amount: String
    ): NavDirections = InnerNavGraphDirections.actionGlobalInnerPinFragment(message, numberOfDigits,
        amount)

    fun actionGlobalDisplayFragment2(dataDisplay: DisplayMessage, personalizacao: Personalizacao?):
        NavDirections = InnerNavGraphDirections.actionGlobalDisplayFragment2(dataDisplay,
        personalizacao)
  }
}
