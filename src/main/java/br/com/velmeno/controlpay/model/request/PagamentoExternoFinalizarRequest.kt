package br.com.velmeno.controlpay.model.request

import com.google.gson.annotations.SerializedName

/**
 * Carries the shared pagamentoExternoId key plus the velmeNoWeb string.
 */
data class PagamentoExternoFinalizarRequest (

    @SerializedName("pagamentoExternoId") var pagamentoExternoId: Int,
    @SerializedName("velmeNoWeb") var velmeNoWeb: String
)
