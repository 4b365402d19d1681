/*
 * Holds one record that Gson maps to and from JSON. Identifiers, codes, dates and receipt texts
 * are kept as plain Ints and Strings. Status, person, terminal, sale intent and original record
 * are nested objects, each with its own mapping class.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayPagamentoExterno(
    @SerializedName("id"                          ) var id                         : Int,
    @SerializedName("tipo"                        ) var tipo                       : Int,
    @SerializedName("idPagamento"                 ) var idPagamento                : String,
    @SerializedName("origem"                      ) var origem                     : Int,
    @SerializedName("nsuTid"                      ) var nsuTid                     : String,
    @SerializedName("trnNsu"                      ) var trnNsu                     : String,
    @SerializedName("autorizacao"                 ) var autorizacao                : String,
    @SerializedName("adquirente"                  ) var adquirente                 : String,
    @SerializedName("bandeira"                    ) var bandeira                   : String,
    @SerializedName("codigoRespostaAdquirente"    ) var codigoRespostaAdquirente   : String,
    @SerializedName("codigoRespostaExecTransac"   ) var codigoRespostaExecTransac  : String,
    @SerializedName("mensagemRespostaAdquirente"  ) var mensagemRespostaAdquirente : String,
    @SerializedName("idConfirmacao"               ) var idConfirmacao              : String,
    @SerializedName("dataAdquirente"              ) var dataAdquirente             : String,
    @SerializedName("dataAtualizacao"             ) var dataAtualizacao            : String,
    @SerializedName("respostaAdquirente"          ) var respostaAdquirente         : String,
    @SerializedName("comprovanteAdquirente"       ) var comprovanteAdquirente      : String,
    @SerializedName("comprovanteEstabelecimento"  ) var comprovanteEstabelecimento : String,
    @SerializedName("comprovanteCliente"          ) var comprovanteCliente         : String,
    @SerializedName("tipoParcelamento"            ) var tipoParcelamento           : Int,
    @SerializedName("finType"                     ) var finType                    : Int,
    @SerializedName("orderLIO"                    ) var orderLIO                   : String,
    @SerializedName("nomeTitularCartao"           ) var nomeTitularCartao          : String,
    @SerializedName("pagamentoExternoStatus"      ) var pagamentoExternoStatus     : ControlPayPagamentoExternoStatus,
    @SerializedName("pessoa"                      ) var pessoa                     : ControlPayPessoa,
    @SerializedName("terminal"                    ) var terminal                   : ControlPayTerminalVirtual,
    @SerializedName("intencaoVenda"               ) var intencaoVenda              : ControlPayIntencaoVenda,
    @SerializedName("pagamentoExternoOriginal"    ) var pagamentoExternoOriginal   : ControlPayPagamentoExternoOriginal
)
