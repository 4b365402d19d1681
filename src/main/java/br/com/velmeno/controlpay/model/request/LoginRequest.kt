/*
 * Pairs a cpfCnpj string with a senha string, serialized by Gson under matching keys.
 */
package br.com.velmeno.controlpay.model.request

import com.google.gson.annotations.SerializedName

data class LoginRequest (

    @SerializedName("cpfCnpj") var cpfCnpj: String,
    @SerializedName("senha") var senha: String
)
