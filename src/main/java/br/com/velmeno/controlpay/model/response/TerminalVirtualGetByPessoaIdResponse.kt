/*
 * Gson model for the reply that lists virtual terminals, reading the JSON array "terminais" along
 * with its "data" string.
 */
package br.com.velmeno.controlpay.model.response

import br.com.velmeno.controlpay.model.ControlPayTerminalVirtual
import com.google.gson.annotations.SerializedName

data class TerminalVirtualGetByPessoaIdResponse (
    @SerializedName("data")
    var data              : String,
    @SerializedName("terminais")
    var terminais         : ArrayList<ControlPayTerminalVirtual>
)
