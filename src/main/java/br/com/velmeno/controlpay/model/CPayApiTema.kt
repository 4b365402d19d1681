/*
 * Holds one theme entry read from JSON by Gson; each SerializedName maps a lowercase key to a
 * capitalized property.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

/**
 * Only data is declared nullable, so it may be null.
 */
data class CPayApiTema(
        @SerializedName("id")
        var Id : Int,
        @SerializedName("nome")
        var Nome : String,
        @SerializedName("descricao")
        var Descricao : String,
        @SerializedName("data")
        var data : String?,
        @SerializedName("path")
        var Path : String,
        @SerializedName("hash")
        var Hash : String
)
