/*
 * Gson model for the reply that lists physical terminals, reading the JSON array
 * "terminaisFisicos" into terminalFisico.
 */
package br.com.velmeno.controlpay.model.response

import br.com.velmeno.controlpay.model.ControlPayTerminalFisico
import com.google.gson.annotations.SerializedName

data class TerminalFisicoGetByPessoaIdResponse (
    @SerializedName("data")
    var data              : String,
    @SerializedName("terminaisFisicos")
    var terminalFisico    : ArrayList<ControlPayTerminalFisico>
)
