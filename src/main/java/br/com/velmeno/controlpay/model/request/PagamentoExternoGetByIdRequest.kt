/*
 * Holds one pagamentoExternoId integer, which Gson maps to the same-named JSON key.
 */
package br.com.velmeno.controlpay.model.request

import com.google.gson.annotations.SerializedName

data class PagamentoExternoGetByIdRequest (

    @SerializedName("pagamentoExternoId") var pagamentoExternoId: Int
)
