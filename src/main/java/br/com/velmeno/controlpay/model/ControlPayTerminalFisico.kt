/*
 * Models one physical payment terminal as a JSON object. Gson's SerializedName binds each key to a
 * property. The object nests its status, person, theme and user-control objects, and the status
 * type is declared alongside as a small id and name pair.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

/**
 * Each key matches its property name except ControleUsuarios, whose JSON key begins with a capital
 * letter, so renaming either side means keeping the annotation in step. Properties typed with a
 * question mark admit a null value.
 */
data class ControlPayTerminalFisico(
    @SerializedName("id")
    var id: Int,
    @SerializedName("tipo")
    var tipo: Int?,
    @SerializedName("nome")
    var nome: String,
    @SerializedName("instalacaoId")
    var instalacaoId: String,
    @SerializedName("maquinaId")
    var maquinaId: String,
    @SerializedName("senha")
    var senha: String,
    @SerializedName("pontoCaptura")
    var pontoCaptura: String,
    @SerializedName("ambientePGW")
    var ambientePGW: String,
    @SerializedName("usaPinPad")
    var usaPinPad: Boolean?,
    @SerializedName("habilitaAcataDesfazimento")
    var habilitaAcataDesfazimento: Boolean?,
    @SerializedName("habilitaTecladoVirtual")
    var habilitaTecladoVirtual: Boolean?,
    @SerializedName("habControleUsuarios")
    var habControleUsuarios: Boolean?,
    @SerializedName("habilitaResolucaoPendencia")
    var habilitaResolucaoPendencia: Boolean?,
    @SerializedName("terminalFisicoStatus")
    var terminalFisicoStatus: ControlPayTerminalFisicoStatus?,
    @SerializedName("existeFilaTransac")
    var existeFilaTransac: Boolean?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("horaConexao")
    var horaConexao: String,
    @SerializedName("pessoa")
    var pessoa: ControlPayPessoa,
    @SerializedName("tema")
    var tema: CPayApiTema,
    @SerializedName("ControleUsuarios")
    var controleUsuarios: ControlPayControleUsuarios,
    @SerializedName("isLegado")
    var isLegado: Boolean?,
    @SerializedName("idLegado")
    var idLegado: String
)
