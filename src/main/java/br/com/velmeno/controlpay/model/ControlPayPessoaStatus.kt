/*
 * Holds an id and nome pair that Gson reads for the pessoaStatus field of ControlPayPessoa.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayPessoaStatus (
    @SerializedName("id")
    var id:Int,
    @SerializedName("nome")
    var nome:String
)
