/*
 * Names a payment flow by id and nome, read from JSON through Gson.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayFluxoPagamento(
    @SerializedName("id") var id: Int,
    @SerializedName("nome") var nome: String
)
