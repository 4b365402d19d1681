/*
 * Describes the remote HTTP API for Retrofit, where each method builds a Call that POSTs JSON and
 * decodes a typed response. Login and terminal install send only a body. Every other call also
 * carries key as a query parameter. Relative paths resolve against the Retrofit base URL, so that
 * URL must end in a slash.
 */
package br.com.velmeno.controlpay.interfaces

import br.com.velmeno.controlpay.model.request.IntencaoImpressaoGetByFiltrosFormattedRequest
import br.com.velmeno.controlpay.model.request.LoginRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoEmOperacaoRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoFinalizarRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoGetByFiltrosRequest
import br.com.velmeno.controlpay.model.request.TerminalFisicoInstalaRequest
import br.com.velmeno.controlpay.model.request.TerminalVirtualFisicoGetByPessoaIdRequest
import br.com.velmeno.controlpay.model.response.IntencaoImpressaoGetByFiltrosFormattedResponse
import br.com.velmeno.controlpay.model.response.LoginResponse
import br.com.velmeno.controlpay.model.response.PagamentoExternoEmOperacaoFinalizarResponse
import br.com.velmeno.controlpay.model.response.PagamentoExternoGetByFiltrosResponse
import br.com.velmeno.controlpay.model.response.PagamentoExternoGetByIdResponse
import br.com.velmeno.controlpay.model.response.TerminalFisicoGetByPessoaIdResponse
import br.com.velmeno.controlpay.model.response.TerminalFisicoInstalaResponse
import br.com.velmeno.controlpay.model.response.TerminalVirtualGetByPessoaIdResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Internal, so only this module builds the Retrofit implementation. Each method returns an
 * unexecuted Call that must be enqueued or executed before any request is sent.
 */
internal interface Endpoint {

    /**
     * The relative path keeps its trailing slash, so the request goes to Login/Login/ under the
     * base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("Login/Login/")
    fun loginUser(
        @Body loginRequest: LoginRequest
    ): Call<LoginResponse>

    /**
     * Like login, this call sends no key query parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("TerminalFisico/InstalarAndroid")
    fun terminalFisicoInstalar(
        @Body terminalFisicoInstalaRequest: TerminalFisicoInstalaRequest
    ): Call<TerminalFisicoInstalaResponse>

    /**
     * With encoded = true, Retrofit appends key verbatim, so characters such as + or / must
     * already be percent-encoded. Retrofit drops the parameter when key is null.
     */
    @Headers("Content-Type: application/json")
    @POST("TerminalFisico/GetByPessoaId")
    fun terminalFisicoGetByPessoaId(
        @Query(value = "key", encoded = true) key: String?,
        @Body terminalFisicoGetByPessoaIdRequest: TerminalVirtualFisicoGetByPessoaIdRequest
    ): Call<TerminalFisicoGetByPessoaIdResponse>

    /**
     * Takes the same request type as the physical-terminal lookup; only the path and the response
     * type differ.
     */
    @Headers("Content-Type: application/json")
    @POST("Terminal/GetByPessoaId")
    fun terminalVirtualGetByPessoaId(
        @Query(value = "key", encoded = true) key: String?,
        @Body terminalVirtualGetByPessoaIdRequest: TerminalVirtualFisicoGetByPessoaIdRequest
    ): Call<TerminalVirtualGetByPessoaIdResponse>

    @Headers("Content-Type: application/json")
    @POST("PagamentoExterno/GetByFiltros")
    fun pagamentoExternoGetByFiltros(
        @Query(value = "key", encoded = true) key: String?,
        @Body pagamentoExternoGetByFiltrosRequest: PagamentoExternoGetByFiltrosRequest
    ): Call<PagamentoExternoGetByFiltrosResponse>

    /**
     * The only call with no body. pagamentoExternoId is a normal query parameter that Retrofit
     * encodes, unlike key, and as a non-null Int it is always sent.
     */
    @Headers("Content-Type: application/json")
    @POST("PagamentoExterno/GetById")
    fun pagamentoExternoGetById(
        @Query(value = "key", encoded = true) key: String?,
        @Query(value = "pagamentoExternoId") pagamentoExternoId: Int
    ): Call<PagamentoExternoGetByIdResponse>

    @Headers("Content-Type: application/json")
    @POST("PagamentoExterno/SetPagamentoExternoEmOperacao")
    fun pagamentoExternoEmOperacao(
        @Query(value = "key", encoded = true) key: String?,
        @Body pagamentoExternoEmOperacaoRequest: PagamentoExternoEmOperacaoRequest
    ): Call<PagamentoExternoEmOperacaoFinalizarResponse>

    /**
     * Returns the same response type as the in-operation call above, so callers tell the two apart
     * by which call they made.
     */
    @Headers("Content-Type: application/json")
    @POST("PagamentoExterno/Finalizar")
    fun pagamentoExternoFinalizar(
        @Query(value = "key", encoded = true) key: String?,
        @Body pagamentoExternoFinalizarRequest: PagamentoExternoFinalizarRequest
    ): Call<PagamentoExternoEmOperacaoFinalizarResponse>

    /**
     * Uses the same key handling as the other keyed calls.
     */
    @Headers("Content-Type: application/json")
    @POST("IntencaoImpressao/GetByFiltrosFormatted")
    fun intencaoImpressaoGetByFiltrosFormatted(
        @Query(value = "key", encoded = true) key: String?,
        @Body intencaoImpressaoGetByFiltrosFormattedRequest: IntencaoImpressaoGetByFiltrosFormattedRequest
    ): Call<IntencaoImpressaoGetByFiltrosFormattedResponse>
}
