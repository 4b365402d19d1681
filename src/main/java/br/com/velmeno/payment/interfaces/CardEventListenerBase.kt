/*
 * Extends the library card listener with job restart, a standalone-sale flag, and PGWInfoApp
 * get/set.
 */
package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.PGWInfoApp
import br.com.talrezo.pgweblib.PGWebLib

interface CardEventListenerBase : PGWebLib.CardEventListener {
    fun restartJob()
    fun setValueStandaloneSale(valueStandaloneSale: Boolean)
    fun setPgwInfoApp(pgwInfoApp: PGWInfoApp)
    fun getPgwInfoApp(): PGWInfoApp
}
