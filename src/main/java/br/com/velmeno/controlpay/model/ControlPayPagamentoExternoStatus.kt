/*
 * Status given as an id and nome pair, bound by Gson to same-named JSON keys.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayPagamentoExternoStatus (
    @SerializedName("id")
    var id:Int,
    @SerializedName("nome")
    var nome:String
)
