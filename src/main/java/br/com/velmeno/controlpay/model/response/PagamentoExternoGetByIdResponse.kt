/*
 * Reply pairing data with one ControlPayPagamentoExterno, in the same shape as
 * PagamentoExternoEmOperacaoFinalizarResponse.
 */
package br.com.velmeno.controlpay.model.response

import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno

import com.google.gson.annotations.SerializedName

data class PagamentoExternoGetByIdResponse(
    @SerializedName("data") var data: String,
    @SerializedName("pagamentoExterno") var pagamentoExterno: ControlPayPagamentoExterno
)
