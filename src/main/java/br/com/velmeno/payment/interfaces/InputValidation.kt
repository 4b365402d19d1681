/*
 * Declares suspend checks for a GetData entry and for a password by identifier; ignoreDisplay
 * defaults to false.
 */
package br.com.velmeno.payment.interfaces

import br.com.talrezo.pgweblib.entidades.GetData

interface InputValidation {

    suspend fun validacaoGeral(item: GetData, valor: String): Boolean

    suspend fun validaSenha(
        identificador: Int,
        valor: String,
        ignoreDisplay: Boolean = false
    ): Boolean
}
