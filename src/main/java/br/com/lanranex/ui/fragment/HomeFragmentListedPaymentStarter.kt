/*
 * Starts a ControlPay transaction from a two-argument callback, forwarding only the external
 * payment to HomeFragment.initControlPayTransaction.
 */
package br.com.lanranex.ui.fragment

import br.com.velmeno.controlpay.model.ControlPayInitSalePGWeb
import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno
import kotlin.jvm.internal.Lambda

internal class HomeFragmentListedPaymentStarter(private val homeFragment: HomeFragment) :
  Lambda<Unit>(2), Function2<ControlPayInitSalePGWeb, ControlPayPagamentoExterno, Unit> {
  /**
   * The cpInitSalePGWeb argument is received but not used.
   */
  override fun invoke(cpInitSalePGWeb: ControlPayInitSalePGWeb, pagamentoExternoCorrente: ControlPayPagamentoExterno) {
    homeFragment.initControlPayTransaction(pagamentoExternoCorrente)
  }

}
