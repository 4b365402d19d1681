/*
 * Holds an integer id and two name strings that Gson maps to and from the JSON keys given in each
 * SerializedName annotation.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayVendedor (

    @SerializedName("id") var id: Int,
    @SerializedName("nomeRazaoSocial") var nomeRazaoSocial: String,
    @SerializedName("sobrenomeNomeFantasia") var sobrenomeNomeFantasia: String
)
