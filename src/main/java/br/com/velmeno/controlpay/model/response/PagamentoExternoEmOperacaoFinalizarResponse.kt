/*
 * Reply carrying data and one ControlPayPagamentoExterno.
 */
package br.com.velmeno.controlpay.model.response

import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno

import com.google.gson.annotations.SerializedName

/**
 * Gson does not check these Kotlin non-null types while parsing.
 */
data class PagamentoExternoEmOperacaoFinalizarResponse(
    @SerializedName("data") var data: String,
    @SerializedName("pagamentoExterno") var pagamentoExterno: ControlPayPagamentoExterno
)
