/*
 * Describes a printer from JSON, with its template nested as a ControlPayImpressoraTemplate object
 * under impressoraTemplate.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayImpressora(
  @SerializedName("id") var id: Int,
  @SerializedName("nome") var nome: String,
  @SerializedName("impressoraTemplate") var impressoraTemplate: ControlPayImpressoraTemplate
)
