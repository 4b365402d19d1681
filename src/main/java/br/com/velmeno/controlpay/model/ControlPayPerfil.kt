/*
 * Profile given as an id and nome pair, read by Gson from matching JSON keys.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayPerfil (
    @SerializedName("id")
    var id:Int,
    @SerializedName("nome")
    var nome:String
)
