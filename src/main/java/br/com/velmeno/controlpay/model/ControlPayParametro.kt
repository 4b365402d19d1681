/*
 * Named parameter with a description and a valor kept as text, each field bound by Gson to the
 * same-named JSON key.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayParametro (
    @SerializedName("id")
    var id:Int,
    @SerializedName("nome")
    var nome:String,
    @SerializedName("descricao")
    var descricao:String,
    @SerializedName("valor")
    var valor:String
)
