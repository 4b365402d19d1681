/*
 * Holds one virtual terminal record read from JSON with Gson, where each @SerializedName ties a
 * JSON key to the property of the same name. Nested objects and the terminalParametros array
 * become their own model types as Gson walks the JSON tree. Interval, default instalment and
 * last-modified date stay as raw strings, so any parsing or formatting happens elsewhere.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, including
 * the nested objects and list. Because all properties are var, changing one after insertion alters
 * hashCode, so instances should not be changed while held as set elements or map keys.
 */
data class ControlPayTerminalVirtual(

    @SerializedName("id")
    var id: Int,
    @SerializedName("nome")
    var nome: String,
    @SerializedName("solicitarReferencia")
    var solicitarReferencia: Boolean,
    @SerializedName("solicitarCliente")
    var solicitarCliente: Boolean,
    @SerializedName("solicitarOperador")
    var solicitarOperador: Boolean,
    @SerializedName("identificadorTef")
    var identificadorTef: String,
    @SerializedName("rastrearIntervalo")
    var rastrearIntervalo: String,
    @SerializedName("permiteVendaParcelada")
    var permiteVendaParcelada: Boolean,
    @SerializedName("parcelamentoPadrao")
    var parcelamentoPadrao: String,
    @SerializedName("permiteDesconto")
    var permiteDesconto: Boolean,
    @SerializedName("permiteAcrescimo")
    var permiteAcrescimo: Boolean,
    @SerializedName("aguardaTef")
    var aguardaTef: Boolean,
    @SerializedName("habilitarPDV")
    var habilitarPDV: Boolean,
    @SerializedName("vendaPorValor")
    var vendaPorValor: Boolean,
    @SerializedName("vendaPorProduto")
    var vendaPorProduto: Boolean,
    @SerializedName("habilitarPedidos")
    var habilitarPedidos: Boolean,
    @SerializedName("impressaoAutomatica")
    var impressaoAutomatica: Boolean,
    @SerializedName("imprimirProdutos")
    var imprimirProdutos: Boolean,
    @SerializedName("imprimirCupomLojista")
    var imprimirCupomLojista: Boolean,
    @SerializedName("imprimirCupomCliente")
    var imprimirCupomCliente: Boolean,
    @SerializedName("impressora")
    var impressora: ControlPayImpressora,
    @SerializedName("pessoa")
    var pessoa : ControlPayPessoa,
    @SerializedName("terminalFisico")
    var terminalFisico : ControlPayTerminalFisico,
    @SerializedName("terminalParametros")
    var terminalParametros : ArrayList<ControlPayTerminalParametro>,
    @SerializedName("pessoaUltimaModificacao")
    var pessoaUltimaModificacao : ControlPayPessoaUltimaModificacao,
    @SerializedName("dataUltimaModificacao")
    var dataUltimaModificacao : String
    )
