/*
 * Declares the steps that confirm transactions: writing confirmation data, checking and confirming
 * pending ones, confirming cancelled ones, reversal, and status-based confirmation with a phone
 * number. confirmTransaction takes nullable pending data, and autoReversal returns a Boolean for a
 * given undo flag and final status.
 */
package br.com.velmeno.payment.interfaces

import br.com.talrezo.interfaceautomacao.Confirmacoes
import br.com.talrezo.interfaceautomacao.TransacaoPendenteDados

//Start transaction Confirm interface
interface TransactionConfirm {

    fun writeConfirmationData(): String?
    fun isPendingConfirmation(): Boolean
    /**
     * transacaoPendenteDados is nullable and must be handled by implementations.
     */
    fun confirmTransaction(confirmacao: Confirmacoes, transacaoPendenteDados: TransacaoPendenteDados?)
    fun confirmPendingTransaction()
    fun autoReversal(desfazimento: Boolean, finalStatus: Int): Boolean
    fun pgConfirmCancelledTransac()

    fun pgConfirmTransaction(status: Int, phoneNumber: String)
    fun pgConfirmPendingTransaction(status: Int)
}
