/*
 * Starts a sale when a card is presented in standalone mode. The check and the transaction run on
 * a coroutine scope, which restartJob must create first. If the PDC is installed, the connection
 * is up and the battery is operational, a full-screen processing display is sent and a sale is
 * built step by step. setPgwInfoApp must come before any sale, because getParams reads that info.
 */
package br.com.velmeno.payment.domain

import android.util.Log
import br.com.velmeno.features.itens.battery.Battery
import br.com.velmeno.features.itens.connection.Connection
import br.com.velmeno.payment.interfaces.CardEventListenerBase
import br.com.velmeno.payment.interfaces.PDC
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.interfaces.TransactionMaker
import br.com.velmeno.payment.model.PGWInfoApp
import br.com.velmeno.payment.model.getFullScreenProcessingDisplay
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CardEventListenerImpl @Inject constructor(): CardEventListenerBase {
    val TAG = this::class.qualifiedName
    @Inject
    lateinit var pgwebReceptor: PGWebReceptor
    @Inject
    lateinit var transactionMaker: TransactionMaker
    @Inject
    lateinit var connection: Connection
    @Inject
    lateinit var battery : Battery
    @Inject
    lateinit var pdc: PDC

    lateinit var completableJob: CompletableJob
    /**
     * Replaced on every restartJob; onCardPresented throws if a standalone sale is enabled before
     * restartJob has run.
     */
    lateinit var scope:CoroutineScope

    /**
     * While false, card presentations are only logged and ignored.
     */
    private var isStandaloneSale: Boolean = false
    private lateinit var infoApp: PGWInfoApp

    override fun setPgwInfoApp(pgwInfoApp: PGWInfoApp) {
        infoApp = pgwInfoApp
    }

    override fun getPgwInfoApp(): PGWInfoApp = infoApp

    override fun onCardPresented() {
        Log.d(TAG, "onCardPresented")
        if(isStandaloneSale) {
            scope.launch {
                // If any check fails, the card presentation is dropped with no display and no
                // error notification.
                if(pdc.isInstalled() && connection.isConnected() && battery.isOperational()) {
                    pgwebReceptor.onDisplayReceive(getFullScreenProcessingDisplay())
                    makeTransaction()
                }
            }
        }
    }

    // A result of 0 means success; any other value is reported as an error.
    private suspend fun makeTransaction(){
        // The chain stops at the first nonzero code: if pgNewTransaction returns 5, no params are
        // added and notifyError(5) is called.
        var result = transactionMaker.pgNewTransaction(PWOPER.SALE.byte)
        if(result == 0) {
            result = transactionMaker.pgAddParams(getParams())
            if(result == 0){
                transactionMaker.pgExecuteTransaction()
            } else {
                transactionMaker.notifyError(result)
            }
        } else {
            transactionMaker.notifyError(result)
        }
    }

    private fun getParams(): HashMap<Short, String> {
        val params = HashMap<Short, String>()
        params[PWINFO.AUTNAME.short] = infoApp.name
        params[PWINFO.AUTVER.short] = infoApp.version
        params[PWINFO.AUTDEV.short] = infoApp.company
        params[PWINFO.AUTCAP.short] = infoApp.capacity
        // Payment type is fixed to "1" for every sale.
        params[PWINFO.PAYMNTTYPE.short] = "1"
        return params
    }

    /**
     * Cancelling the old job and scope stops coroutines launched from earlier card presentations.
     * The new SupervisorJob keeps one failed launch from cancelling the others.
     */
    override fun restartJob(){
        if (::completableJob.isInitialized) {
            completableJob.cancel()
        }
        if (::scope.isInitialized) {
            scope.cancel()
        }
        completableJob = SupervisorJob()
        scope  = CoroutineScope(Dispatchers.Default + completableJob)
    }

    override fun setValueStandaloneSale(valueStandaloneSale : Boolean) {
        isStandaloneSale = valueStandaloneSale
        // Idle on the standalone Home: the watch that the last card ended is armed again, before a sale can start.
        if (valueStandaloneSale) transactionMaker.pgRestartCheckEvents()
    }
}
