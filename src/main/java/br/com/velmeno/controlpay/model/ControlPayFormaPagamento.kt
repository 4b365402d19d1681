/*
 * Describes a payment method from JSON, with the fluxoPagamento key holding a nested object parsed
 * into ControlPayFluxoPagamento.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayFormaPagamento(
    @SerializedName("id") var id: Int,
    @SerializedName("nome") var nome: String,
    @SerializedName("modalidade") var modalidade: String,
    @SerializedName("fluxoPagamento") var fluxoPagamento: ControlPayFluxoPagamento
)
