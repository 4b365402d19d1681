/*
 * Maps one sale-intention record from JSON through Gson, filling each property from the key named
 * in its @SerializedName annotation; payment method, status and seller arrive as nested objects
 * mapped by their own model classes.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

/**
 * Each amount comes twice, as a Float value and as a ready-made display string; dates stay as raw
 * strings, and only the status is declared nullable.
 */
data class ControlPayIntencaoVenda(
    @SerializedName("id")
    var id: Int,

    @SerializedName("referencia")
    var referencia: String,

    @SerializedName("token")
    var token: String,

    @SerializedName("data")
    var data: String,

    @SerializedName("dataAtualizacao")
    var dataAtualizacao: String,

    @SerializedName("valorOriginal")
    var valorOriginal: Float,

    @SerializedName("valorOriginalFormat")
    var valorOriginalFormat: String,

    @SerializedName("valorAcrescimo")
    var valorAcrescimo: Float,

    @SerializedName("valorAcrescimoFormat")
    var valorAcrescimoFormat: String,

    @SerializedName("valorDesconto")
    var valorDesconto: Float,

    @SerializedName("valorDescontoFormat")
    var valorDescontoFormat: String,

    @SerializedName("valorFinal")
    var valorFinal: Float,

    @SerializedName("valorFinalFormat")
    var valorFinalFormat: String,

    @SerializedName("quantidadeParcelas")
    var quantidadeParcelas: Int,

    @SerializedName("formaPagamento")
    var formaPagamento: ControlPayFormaPagamento,

    @SerializedName("intencaoVendaStatus")
    var intencaoVendaStatus: ControlPayIntencaoVendaStatus?,

    @SerializedName("vendedor")
    var vendedor: ControlPayVendedor
)
