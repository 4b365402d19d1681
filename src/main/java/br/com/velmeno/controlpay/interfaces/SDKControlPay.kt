/*
 * Declares the client-side operations that mirror the keyed Endpoint calls plus terminal install.
 * Each takes a request model and returns Unit, so any result has to be delivered outside the call
 * itself.
 */
package br.com.velmeno.controlpay.interfaces

import br.com.velmeno.controlpay.model.request.IntencaoImpressaoGetByFiltrosFormattedRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoEmOperacaoRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoFinalizarRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoGetByFiltrosRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoGetByIdRequest
import br.com.velmeno.controlpay.model.request.TerminalFisicoInstalaRequest
import br.com.velmeno.controlpay.model.request.TerminalVirtualFisicoGetByPessoaIdRequest

interface SDKControlPay {
    /**
     * The only method that takes a path string alongside its request.
     */
    fun terminalFisicoInstala(terminalFisicoInstalaRequest: TerminalFisicoInstalaRequest, path: String)
    /**
     * The physical and virtual terminal lookups share one request type.
     */
    fun terminalFisicoGetByPessoaId(terminalFisicoGetByPessoaIdRequest: TerminalVirtualFisicoGetByPessoaIdRequest)
    fun terminalVirtualGetByPessoaId(terminalVirtualGetByPessoaIdRequest: TerminalVirtualFisicoGetByPessoaIdRequest)
    fun pagamentoExternoGetByFiltros(pagamentoExternoGetByFiltrosRequest: PagamentoExternoGetByFiltrosRequest)
    /**
     * Takes a PagamentoExternoGetByIdRequest, while the matching Endpoint call needs key and an
     * Int id, so an implementation must unpack it.
     */
    fun pagamentoExternoGetById(pagamentoExternoGetByIdRequest: PagamentoExternoGetByIdRequest)
    fun pagamentoExternoEmOperacao(pagamentoExternoEmOperacaoRequest: PagamentoExternoEmOperacaoRequest)
    fun pagamentoExternoFinalizar(pagamentoExternoFinalizarRequest: PagamentoExternoFinalizarRequest)
    fun intencaoImpressaoGetByFiltrosFormatted(intencaoImpressaoGetByFiltrosFormattedRequest: IntencaoImpressaoGetByFiltrosFormattedRequest)
}
