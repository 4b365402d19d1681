/*
 * Defines the stages an integration flow can be in: transaction data with an amount and optional
 * Personalizacao, or leaving.
 */
package br.com.velmeno.integration.model

import br.com.talrezo.interfaceautomacao.Personalizacao

sealed class IntegrationStage {
    data class TransactionDataReady(val amount: String, val personalizacao: Personalizacao?) :
        IntegrationStage()

    object Leave : IntegrationStage()
}
