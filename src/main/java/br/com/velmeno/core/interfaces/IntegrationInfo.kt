/*
 * Contract for reading an integration request from an Intent, exposing its operation, amount and
 * PWOPER, and sending a SaidaTransacao back to the caller.
 */
package br.com.velmeno.core.interfaces

import android.content.Intent
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.Personalizacao
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import java.util.HashMap

interface IntegrationInfo {
    suspend fun treatIncomingInfo(intent: Intent)
    fun sendSaidaTransacao(saidaTransacao: SaidaTransacao)
    /**
     * Nullable result, so callers must handle a missing Personalizacao.
     */
    suspend fun getPersonalizacao(): Personalizacao?
    /**
     * Same map type that PGWebInteractor.transaction takes as its params argument; null without a
     * request.
     */
    suspend fun getTransactionParams(): HashMap<Short, String>?
    val operacao: Operacoes
    val amount: String
    suspend fun getOper(): PWOPER

    var integracaoAntiga: Boolean

    fun clear()
}
