/*
 * Adapts a suspend-based callback interface to the blocking TransactionListenerBase that the
 * payment library calls. getTransactionListener wraps the implementing object in a
 * TransactionListenerBase. Callbacks that return a value, plus onDisplayMessage, block the calling
 * thread until the matching suspend method finishes. The remaining notifications are launched on a
 * scope shared by that wrapper and return at once. Exceptions from those launched coroutines are
 * only printed by the scope's handler.
 */
package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.Machine
import br.com.talrezo.pgweblib.entidades.GetData
import br.com.talrezo.pgweblib.entidades.PinpadListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

interface PGWebListener {
    suspend fun onPinpadCommand(
        commandId: Int,
        allowTyping: Boolean,
        previousMsg: String?
    ): PinpadListener

    suspend fun onTypedData(getData: GetData): String?

    suspend fun onDisplayMessage(message: String?)

    suspend fun moreDataAddParam(data: String)

    suspend fun onMoreData(getData: Array<GetData>): Boolean

    suspend fun onMoreDataGetString(getData: Array<GetData>?): String?

    suspend fun onDisplayQRCode(qrCode: String?, prompt: String?)

    suspend fun onTransactionFinished(iRet: Int)

    suspend fun pinpadAddMenu(posMenu: Int)

    /**
     * Each call builds a new scope on Dispatchers.Default with its own SupervisorJob, so a failing
     * child does not cancel its siblings. Its handler prints uncaught exceptions, and nothing here
     * ever cancels the scope.
     */
    private fun getListenerScope(): CoroutineScope{
        return CoroutineScope(
            Dispatchers.Default + SupervisorJob() + object :
                AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        )
    }

    // Runs the block on a fresh scope whose handler only prints failures
    private suspend fun <T> runOnListenerContext(block: suspend () -> T): T {
        val listenerScope = getListenerScope()
        // The block runs on Dispatchers.Default under the fresh scope's job, and the suspended
        // caller resumes with its result.
        return withContext(listenerScope.coroutineContext) {
            block()
        }
    }

    fun getTransactionListener(): TransactionListenerBase {
        return object : TransactionListenerBase {
            /**
             * One scope is created for each getTransactionListener call and shared by all launched
             * callbacks of that wrapper.
             */
            private val scope =
                CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, exception ->
                    exception.printStackTrace()
                })
            private val coroutineContext: CoroutineContext = scope.coroutineContext
            /**
             * Starts as a fresh Machine and stays the same object across every callback of this
             * wrapper unless it is reassigned.
             */
            override var machine: Machine = Machine()

            override fun onPinpadCommand(commandId: Int, allowTyping: Boolean, previousMsg: String?): PinpadListener {
                // runBlocking holds the library's thread until the suspend implementation returns.
                // Because the context carries Dispatchers.Default, the body runs on a pool thread
                // while the caller waits.
                return runBlocking(coroutineContext) {
                    return@runBlocking this@PGWebListener.onPinpadCommand(commandId, allowTyping, previousMsg)
                }
            }

            override fun onTypedData(getData: GetData): String? {
                return runBlocking(coroutineContext) {
                    return@runBlocking this@PGWebListener.onTypedData(getData)
                }
            }

            override fun onDisplayMessage(message: String?) {
                return runBlocking(coroutineContext) {
                    return@runBlocking this@PGWebListener.onDisplayMessage(message)
                }
            }

            override fun onMoreData(getData: Array<GetData>): Boolean {
                return runBlocking(coroutineContext) {
                    return@runBlocking this@PGWebListener.onMoreData(getData)
                }
            }

            override fun onMoreDataGetString(getData: Array<GetData>?): String? {
                // runBlocking gets no context here, so the switch to Dispatchers.Default happens
                // inside runOnListenerContext instead.
                return runBlocking {
                    return@runBlocking this@PGWebListener.runOnListenerContext {
                        this@PGWebListener.onMoreDataGetString(getData)
                    }
                }
            }

            /**
             * This is fire-and-forget: the call returns before the suspend method runs. On the
             * multi-threaded Default dispatcher, successive launched callbacks may run in any
             * order or at the same time.
             */
            override fun onDisplayQRCode(qrCode: String?, prompt: String) {
                scope.launch {
                    this@PGWebListener.onDisplayQRCode(qrCode, prompt)
                }
            }

            /**
             * The library's returnCode is forwarded unchanged as iRet.
             */
            override fun onTransactionFinished(returnCode: Int) {
                scope.launch {
                    this@PGWebListener.onTransactionFinished(returnCode)
                }
            }

            override fun moreDataAddParam(data: String) {
                scope.launch { this@PGWebListener.moreDataAddParam(data) }
            }

            override fun pinpadAddMenu(posMenu: Int) {
                scope.launch { this@PGWebListener.pinpadAddMenu(posMenu) }
            }
        }
    }
}
