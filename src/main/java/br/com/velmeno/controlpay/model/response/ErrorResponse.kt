package br.com.velmeno.controlpay.model.response

import com.google.gson.annotations.SerializedName

/**
 * Body of a refused request.
 */
data class ErrorResponse(
        @SerializedName("message") var message: String?
)
