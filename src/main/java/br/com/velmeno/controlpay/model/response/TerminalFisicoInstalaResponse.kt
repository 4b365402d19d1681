/*
 * Gson model for the physical terminal install reply, mapping the JSON "data", "key" and single
 * "terminalFisico" object onto properties.
 */
package br.com.velmeno.controlpay.model.response

import br.com.velmeno.controlpay.model.ControlPayTerminalFisico
import com.google.gson.annotations.SerializedName

data class TerminalFisicoInstalaResponse (
    @SerializedName("data")
    var data              : String,
    @SerializedName("key")
    var key               : String,
    @SerializedName("terminalFisico")
    var terminalFisico    : ControlPayTerminalFisico
)
