/*
 * Groups the navigation actions reachable from the reader screen. Each function forwards its
 * arguments unchanged to the matching global action in InnerNavGraphDirections and returns the
 * NavDirections built there.
 */
package br.com.lanranex.ui.fragment.inner

import androidx.navigation.NavDirections
import br.com.lanranex.InnerNavGraphDirections
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * The private constructor and the companion object make the class uninstantiable, so the actions
 * are called only as companion members.
 */
class InnerReaderFragmentDirections private constructor() {
  companion object {
    /**
     * isShow defaults to true, so a caller that omits it gets the same directions as one that
     * passes true.
     */
    fun actionGlobalInnerLoadingDisplay(isShow: Boolean = true): NavDirections =
        InnerNavGraphDirections.actionGlobalInnerLoadingDisplay(isShow)

    fun actionGlobalInnerCaptureFragment(
      dataCaptura: Capture,
      amount: String,
      personalizacao: Personalizacao?
    ): NavDirections = InnerNavGraphDirections.actionGlobalInnerCaptureFragment(dataCaptura,
        amount, personalizacao)

    fun actionGlobalInnerDateFragment(dataCaptura: Capture,
        personalizacao: Personalizacao?): NavDirections =
        InnerNavGraphDirections.actionGlobalInnerDateFragment(dataCaptura, personalizacao)

    fun actionGlobalInnerFragmentMenu(
      dataMenu: Menu,
      amount: String,
      personalizacao: Personalizacao?
    ): NavDirections = InnerNavGraphDirections.actionGlobalInnerFragmentMenu(dataMenu, amount,
        personalizacao)

    /**
     * The four parameters match the fields of InnerReaderFragmentArgs in name, type and order.
     */
    fun actionGlobalInnerReaderFragment(
      dataReader: DisplayMessage,
      amount: String,
      personalizacao: Personalizacao?,
      showCancel: Boolean
    ): NavDirections = InnerNavGraphDirections.actionGlobalInnerReaderFragment(dataReader, amount,
        personalizacao, showCancel)

    /**
     * Unlike the other actions here, this one takes no Personalizacao, only a message, a digit
     * count and an amount.
     */
    fun actionGlobalInnerPinFragment(
      message: String,
      numberOfDigits: Int,
      amount: String
    ): NavDirections = InnerNavGraphDirections.actionGlobalInnerPinFragment(message,
        numberOfDigits, amount)

    fun actionGlobalDisplayFragment2(dataDisplay: DisplayMessage,
        personalizacao: Personalizacao?): NavDirections =
        InnerNavGraphDirections.actionGlobalDisplayFragment2(dataDisplay, personalizacao)
  }
}
