/*
 * Holds a printer template mapped by Gson, each property bound to the JSON key in its
 * @SerializedName; column and line counts are plain Ints, while name and commands may be null.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayImpressoraTemplate(
    @SerializedName("id") var id: Int,
    @SerializedName("nome") var nome: String?,
    @SerializedName("quantidadeColunas") var quantidadeColunas: Int,
    @SerializedName("quantidadeLinhasPre") var quantidadeLinhasPre: Int,
    @SerializedName("quantidadeLinhasPos") var quantidadeLinhasPos: Int,
    @SerializedName("comandoPre") var comandoPre: String?,
    @SerializedName("comandoPos") var comandoPos: String?
)
