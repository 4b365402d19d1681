/*
 * Declares getters for transaction output: cardholder and general receipts, a test-key receipt,
 * pending-transaction data by provider, and a SaidaTransacao built from a return code and result
 * message. The automation transaction id defaults to null and isMenuAdm to false. Every getter may
 * return null.
 */
package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.TransacaoPendenteDados

//Transaction Output interface
interface TransactionOutput {
    fun getCardholderReceipt(): CardholderReceipt?
    fun getReceipts(): Receipt?
    fun getSaidaTransacao(
        ret: Int,
        mensagemResultado: String,
        idTransacaoAutomacao: String? = null,
        isMenuAdm: Boolean = false
    ): SaidaTransacao?

    fun getTestKeyReceipt(testReceipt: String): Receipt?
    fun getPendingTransaction(provedorPendente: String?): TransacaoPendenteDados?
}
