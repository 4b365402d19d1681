/*
 * Wraps a single pagamentoExternoId integer as a one-field object that Gson serializes.
 */
package br.com.velmeno.controlpay.model.request

import com.google.gson.annotations.SerializedName

data class PagamentoExternoEmOperacaoRequest (

    @SerializedName("pagamentoExternoId") var pagamentoExternoId: Int
)
