/*
 * Models a print intent mapped by Gson, nesting the target printer and a status object; all of its
 * reference fields are typed nullable.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayIntencaoImpressao(
    @SerializedName("id") var id: Int,
    @SerializedName("data") var data: String?,
    @SerializedName("conteudo") var conteudo: String?,
    @SerializedName("referencia") var referencia: String?,
    @SerializedName("impressora") var impressora: ControlPayImpressora?,
    @SerializedName("intencaoImpressaoStatus") var intencaoImpressaoStatus: ControlPayIntencaoImpressaoStatus?
)
