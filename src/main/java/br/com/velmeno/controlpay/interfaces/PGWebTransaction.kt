/*
 * Declares a suspending install step that takes app info and returns an Int.
 */
package br.com.velmeno.controlpay.interfaces

import br.com.velmeno.payment.model.PGWInfoApp

interface PGWebTransaction {
    suspend fun install(infoApp: PGWInfoApp): Int
}
