/*
 * Pairs a print intent status id with its name.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayIntencaoImpressaoStatus(
    @SerializedName("id") var id: Int,
    @SerializedName("nome") var nome: String
)
