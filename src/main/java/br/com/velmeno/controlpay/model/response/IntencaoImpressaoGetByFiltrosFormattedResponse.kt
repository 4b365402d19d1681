/*
 * Gson target holding a filtered ControlPayIntencaoImpressao list plus draw and record-count
 * fields.
 */
package br.com.velmeno.controlpay.model.response

import br.com.velmeno.controlpay.model.ControlPayIntencaoImpressao

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every field but intencoesImpressoes is nullable, so JSON keys that are missing leave those
 * fields null.
 */
data class IntencaoImpressaoGetByFiltrosFormattedResponse(
        @SerializedName("data") var data: String?,
        @SerializedName("intencoesImpressoes") var intencoesImpressoes: ArrayList<ControlPayIntencaoImpressao>,
        @SerializedName("draw") var draw: String?,
        @SerializedName("recordsTotal") var recordsTotal: Int?,
        @SerializedName("recordsFiltered") var recordsFiltered: Int?
)
