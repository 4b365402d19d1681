/*
 * Holds a terminal status id and its name from JSON.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayTerminalFisicoStatus(
    @SerializedName("id")
    var id: Int,
    @SerializedName("nome")
    var nome: String
)
