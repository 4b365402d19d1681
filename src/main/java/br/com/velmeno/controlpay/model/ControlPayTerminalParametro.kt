/*
 * Holds one terminal parameter value and its nested parameter definition, mapped by Gson from the
 * JSON keys "id", "valor" and "parametro".
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayTerminalParametro (
        @SerializedName("id")
        var id : Int,
        @SerializedName("valor")
        var valor : String,
        @SerializedName("parametro")
        var parametro : ControlPayParametro
)
