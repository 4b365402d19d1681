/*
 * Carries an id and two name strings, filled by Gson from JSON keys spelled exactly as the fields.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayPessoaUltimaModificacao(

    @SerializedName("id")
    var id: Int,
    @SerializedName("nome")
    var nome: String,
    @SerializedName("sobrenomeNomeFantasia")
    var sobrenomeNomeFantasia: String

)
