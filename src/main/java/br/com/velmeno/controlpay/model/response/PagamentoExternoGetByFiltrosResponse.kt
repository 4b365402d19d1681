/*
 * Reply carrying data and a ControlPayPagamentoExterno list that Gson fills from
 * pagamentosExternos.
 */
package br.com.velmeno.controlpay.model.response

import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The field is typed as java.util.ArrayList, and Gson creates that type for it.
 */
data class PagamentoExternoGetByFiltrosResponse(
    @SerializedName("data") var data: String,
    @SerializedName("pagamentosExternos") var pagamentosExternos: ArrayList<ControlPayPagamentoExterno>
)
