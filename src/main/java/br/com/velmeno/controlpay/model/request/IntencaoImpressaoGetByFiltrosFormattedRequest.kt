/*
 * Bundles a list of integer pessoaVendedorIds with two optional date strings for Gson
 * serialization under same-named keys.
 */
package br.com.velmeno.controlpay.model.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Only dataInicio and dataFim are nullable; under Gson's default settings a null field is left out
 * of the JSON.
 */
data class IntencaoImpressaoGetByFiltrosFormattedRequest (

    @SerializedName("pessoaVendedorIds") var pessoaVendedorIds : ArrayList<Int>,
    @SerializedName("dataInicio") var dataInicio : String?,
    @SerializedName("dataFim") var dataFim : String?
)
