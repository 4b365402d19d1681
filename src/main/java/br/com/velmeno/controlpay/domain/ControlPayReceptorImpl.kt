/*
 * Wraps each ControlPay callback result with a type tag and passes it through a one-slot channel
 * to a cold flow. Each callback calls doFlow, which sends the result from a background scope. The
 * flow loop receives and emits it, records lastEmit, waits, then recomputes the active flag, which
 * both sides share.
 */
package br.com.velmeno.controlpay.domain

import android.util.Log

import br.com.velmeno.controlpay.interfaces.ControlPayReceptor
import br.com.velmeno.controlpay.model.ControlPayData
import br.com.velmeno.controlpay.model.ControlPayResult
import br.com.velmeno.controlpay.model.ControlPayType

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ControlPayReceptorImpl  @Inject constructor() : ControlPayReceptor {
    val TAG: String? = ControlPayReceptorImpl::class.qualifiedName
    private val handler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Capacity 1 holds one undelivered result, so a second send suspends until the flow loop
     * receives the first.
     */
    private val channel: Channel<ControlPayData> = Channel(1)
    private var active = false
    /**
     * SupervisorJob keeps one failed send from cancelling the scope or other pending sends, and
     * handler prints the failure.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + handler)

    var lastEmit: ControlPayData? = null

    // Relays every received result to collectors, then updates the active state after a short pause
    override var flow: Flow<ControlPayData> = flow {
        // Runs until the collector is cancelled. Each collector gets its own loop on the same
        // channel, so with two collectors each result reaches only one of them.
        while (true) {
            val data = channel.receive()
            emit(data)
            // This is set only after emit returns, so lastEmit stays null until a collector has
            // finished handling the first result.
            lastEmit = data
            delay(100)
            validateState(data)
        }
    }

    override fun onLoginResult(result: ControlPayResult) {
        Log.d(TAG, "onLoginResult")
        doFlow(ControlPayData(ControlPayType.LOGIN, result))
    }

    override fun onTerminalFisicoPessoaByIdResult(result: ControlPayResult) {
        Log.d(TAG, "onTerminalFisicoPessoaById")
        doFlow(ControlPayData(ControlPayType.TERMINAL_FISICO_PESSOA_ID, result))
    }

    override fun onTerminalVirtualPessoaByIdResult(result: ControlPayResult) {
        Log.d(TAG, "onTerminalVirtualPessoaById")
        doFlow(ControlPayData(ControlPayType.TERMINAL_VIRTUAL_PESSOA_ID, result))
    }

    override fun onInstallTerminalFisicoResult(result: ControlPayResult) {
        Log.d(TAG, "onInstallTerminalFisicoResult")
        doFlow(ControlPayData(ControlPayType.TERMINAL_FISICO_INSTALAR, result))
    }

    override fun onPagamentoExternoGetByFiltrosResult(result: ControlPayResult) {
        doFlow(ControlPayData(ControlPayType.PAGAMENTO_EXTERNO_BY_FILTROS, result))
    }

    override fun onPagamentoExternoGetByIdResult(result: ControlPayResult) {
        doFlow(ControlPayData(ControlPayType.PAGAMENTO_EXTERNO_GET_BY_ID, result))
    }

    override fun onPagamentoExternoEmOperacaoResult(result: ControlPayResult) {
        doFlow(ControlPayData(ControlPayType.PAGAMENTO_EXTERNO_EM_OPERACAO, result))
    }

    override fun onPagamentoExternoFinalizarResult(result: ControlPayResult) {
        doFlow(ControlPayData(ControlPayType.PAGAMENTO_EXTERNO_FINALIZAR, result))
    }

    override fun onImpressaoGetByFiltrosFormattedResult(result: ControlPayResult) {
        doFlow(ControlPayData(ControlPayType.IMPRESSAO_GET_BY_FILTROS_FORMATTED, result))
    }

    override fun onInstallPdCVelmeNoWeb(result: ControlPayResult) {
        doFlow(ControlPayData(ControlPayType.PDC_VELMENO_WEB_INSTALAR, result))
    }

    private fun doFlow(data: ControlPayData) {
        // UNDISPATCHED starts the send at once in the calling thread, so with an empty buffer the
        // result is queued before the callback returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            channel.send(data)
            // Until the first emit, the active flag is set here; after that, only the flow loop
            // updates it.
            if (!active && lastEmit == null) {
                validateState(data)
            }
        }
    }

    private fun validateState(controlPayData: ControlPayData) {
        // Every type except FINISH marks the receptor active: a LOGIN result sets true, and a
        // FINISH result sets false.
        active = controlPayData.cpType != ControlPayType.FINISH
    }
}
