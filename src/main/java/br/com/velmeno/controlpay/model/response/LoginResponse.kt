package br.com.velmeno.controlpay.model.response

import br.com.velmeno.controlpay.model.ControlPayApp
import br.com.velmeno.controlpay.model.ControlPayOperador
import br.com.velmeno.controlpay.model.ControlPayPessoa

import com.google.gson.annotations.SerializedName

/**
 * Resposta do servidor sobre o login
 *
 * @param data data
 * @param mensagem mensagem
 *
 */
data class LoginResponse(
        @SerializedName("data") var data: String,
        @SerializedName("mensagem") var mensagem: String,
        @SerializedName("pessoa") var pessoa: ControlPayPessoa,
        @SerializedName("operador") var operador: ControlPayOperador,
        @SerializedName("app") var app: ControlPayApp
)
