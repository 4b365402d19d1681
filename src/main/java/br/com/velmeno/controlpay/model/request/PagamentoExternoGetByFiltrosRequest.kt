/*
 * Pairs an integer terminalId with a status string, both serialized by Gson under same-named JSON
 * keys.
 */
package br.com.velmeno.controlpay.model.request

import com.google.gson.annotations.SerializedName

data class PagamentoExternoGetByFiltrosRequest (

    @SerializedName("terminalId") var terminalId: Int,
    @SerializedName("status") var status: String
)
