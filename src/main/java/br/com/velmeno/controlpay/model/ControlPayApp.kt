/*
 * Describes an app release read from JSON: version, type code, date text, download path and
 * whether the update is mandatory, each key bound through SerializedName.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayApp(
  @SerializedName("versao") var versao: String,
  @SerializedName("descricao") var descricao: String,
  @SerializedName("tipo") var tipo: Int,
  @SerializedName("data") var data: String,
  @SerializedName("atualizacaoObrigatoria") var atualizacaoObrigatoria: Boolean,
  @SerializedName("id") var id: Int,
  @SerializedName("path") var path: String,
  @SerializedName("downloadDefault") var downloadDefault: String
)
