/*
 * Person record that Gson fills from JSON: a string key and numeric id, the pessoaJuridica flag,
 * two name fields, cpfCnpj both raw and formatted, email and thumbnail.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

/**
 * Gson builds pessoaStatus as a nested ControlPayPessoaStatus object from the same payload.
 */
data class ControlPayPessoa (
    @SerializedName("key")
    var key:String,
    @SerializedName("id")
    var id:Int,
    @SerializedName("pessoaJuridica")
    var pessoaJuridica:Boolean,
    @SerializedName("nomeRazaoSocial")
    var nomeRazaoSocial:String,
    @SerializedName("sobrenomeNomeFantasia")
    var sobrenomeNomeFantasia:String,
    @SerializedName("cpfCnpj")
    var cpfCnpj:String,
    @SerializedName("cpfCnpjFormat")
    var cpfCnpjFormat:String,
    @SerializedName("email")
    var email:String,
    @SerializedName("fotoThumbnail")
    var fotoThumbnail:String,
    @SerializedName("pessoaStatus")
    var pessoaStatus:ControlPayPessoaStatus
)
