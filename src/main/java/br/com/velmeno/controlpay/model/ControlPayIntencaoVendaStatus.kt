/*
 * Gson-mapped status of a sale intention: numeric id and name.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayIntencaoVendaStatus(
    @SerializedName("id")
    var id: Int,

    @SerializedName("nome")
    var nome: String
)
