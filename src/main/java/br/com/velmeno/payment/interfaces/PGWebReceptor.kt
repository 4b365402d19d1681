/*
 * Receives transaction callbacks for hardware tests, menus, captures, display messages, PIN
 * prompts and the final result, whose SaidaTransacao defaults to null. Capture and PIN handlers
 * suspend, so they may wait before returning. Implementations also expose finished and active
 * states, a Channel of Int and a Flow of TransactionData.
 */
package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.model.TransactionResult
import br.com.talrezo.interfaceautomacao.SaidaTransacao

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

interface PGWebReceptor {
    val isTransactionFinished: Boolean
    val isActive: Boolean
    var testCallChannel: Channel<Int>
    var flow: Flow<TransactionData>
    fun onHardwareTestRequest()
    fun onMenuReceive(menu: Menu)
    suspend fun onCaptureReceive(capture: Capture)
    fun onDisplayReceive(display: DisplayMessage)
    fun onFinishReceive(result: TransactionResult, saidaTransacao: SaidaTransacao? = null)
    suspend fun onPinReceive(display: DisplayMessage)
}
