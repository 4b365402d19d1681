/*
 * Groups the cpfCnpj, pdc and chave strings with an optional maquinaId for Gson serialization.
 */
package br.com.velmeno.controlpay.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only maquinaId is nullable; under Gson's default settings a null value is left out of the JSON.
 */
data class TerminalFisicoInstalaRequest (

    @SerializedName("cpfCnpj") var cpfCnpj: String,
    @SerializedName("pdc") var pdc: String,
    @SerializedName("maquinaId") var maquinaId: String?,
    @SerializedName("chave") var chave: String
)
