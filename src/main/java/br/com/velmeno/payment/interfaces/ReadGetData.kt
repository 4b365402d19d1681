/*
 * Declares suspend readers for GetData items. The typed, confirmed, auto-install and
 * simulated-card readers return the string read or null, and readItem returns a Boolean. All of
 * this sits beside a Short-keyed map of strings that clearMap empties.
 */
package br.com.velmeno.payment.interfaces

import br.com.talrezo.pgweblib.entidades.GetData

import java.util.HashMap

interface ReadGetData {
    val map: HashMap<Short, String>
    fun clearMap()


    suspend fun entradaDigitada(item: GetData, confirmacao: Boolean): String?
    suspend fun typedDataAutoInstall(item: GetData): String?
    suspend fun readItem(item: GetData, qrCodeContent: String?): Boolean
    suspend fun typedData(item: GetData): String?

    /**
     * Função para simular leitura de cartão do PinPad
     * @return String
     */
    suspend fun readCardSimulador(): String?
}
