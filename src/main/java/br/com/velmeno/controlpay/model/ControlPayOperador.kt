/*
 * Maps an operator record from JSON through Gson, keeping its string id, login, email and active
 * flag, and nesting the linked person and profile objects.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayOperador(
    @SerializedName("id")
    var id: String,

    @SerializedName("nome")
    var nome: String,

    @SerializedName("login")
    var login: String,

    @SerializedName("email")
    var email: String,

    @SerializedName("ativo")
    var ativo: Boolean,

    @SerializedName("pessoaDoOperador")
    var pessoaDoOperador: ControlPayPessoa,

    @SerializedName("perfil")
    var perfil: ControlPayPerfil
)
