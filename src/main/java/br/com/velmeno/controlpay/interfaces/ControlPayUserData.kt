/*
 * Holds the session state that the other calls read and write: install flags, the current external
 * payment, the person and terminal records, the key string and the pinpad type.
 */
package br.com.velmeno.controlpay.interfaces

import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno
import br.com.velmeno.controlpay.model.ControlPayPessoa
import br.com.velmeno.controlpay.model.ControlPayTerminalFisico
import br.com.velmeno.controlpay.model.ControlPayTerminalVirtual

interface ControlPayUserData {
    var isNewInstallation: Boolean
    var isControlPay: Boolean

    var isAutomaticTransaction: Boolean
    /**
     * Nullable, so readers must handle the case where no payment is current.
     */
    var dadosPagamentoExternoCorrente: ControlPayPagamentoExterno?
    var dadosPessoa: ControlPayPessoa?
    var dadosTerminalFisico: ControlPayTerminalFisico?
    var dadosTerminalVirtual: ControlPayTerminalVirtual?

    var key: String?

    fun logoutCp()

    var typePinpad: Int

    var path: String?

    var pgwebTransactionFormated: String?
}
