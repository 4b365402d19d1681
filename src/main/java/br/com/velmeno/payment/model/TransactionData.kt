/*
 * Bundles one step of a transaction flow: a DataType tag plus whichever menu, capture, display
 * message, result or SaidaTransacao output applies. equals and hashCode are written out by hand in
 * place of the data class versions.
 */
package br.com.velmeno.payment.model

import br.com.talrezo.interfaceautomacao.SaidaTransacao

data class TransactionData constructor(
    val dataType: DataType,
    val menu: Menu? = null,
    val capture: Capture? = null,
    val display: DisplayMessage? = null,
    val result: TransactionResult? = null,
    val saidaTransacao: SaidaTransacao? = null
) {

    /**
     * Two instances are equal only if dataType and all five optional parts match by their own
     * equals, including result.
     */
    override fun equals(other: Any?): Boolean {
        return other is TransactionData &&
                other.dataType == dataType &&
                other.menu == menu &&
                other.capture == capture &&
                other.display == display &&
                other.result == result &&
                other.saidaTransacao == saidaTransacao
    }

    override fun hashCode(): Int {
        var hash = dataType.hashCode()
        hash = 31 * hash + (menu?.hashCode() ?: 0)
        hash = 31 * hash + (capture?.hashCode() ?: 0)
        hash = 31 * hash + (display?.hashCode() ?: 0)
        // result does not take part in the hash; the running value is folded in instead
        hash = 31 * hash + hash
        hash = 31 * hash + (saidaTransacao?.hashCode() ?: 0)
        return hash
    }
}
