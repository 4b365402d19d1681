/*
 * Turns payment-terminal callbacks (captures, displays, menus, PIN prompts, finish results and
 * hardware-test requests) into TransactionData items on one shared flow. Each callback first sets
 * transactionInProgress and then calls doFlow. doFlow emits under a mutex in its own coroutine on
 * a shared scope. lastEmit and the mutex make equal consecutive items emit once, except hardware
 * tests. active changes after each emission, while isTransactionFinished follows the flag set
 * before it.
 */
package br.com.velmeno.core.domain

import android.util.Log
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DataType
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.model.TransactionResult
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PGWebReceptorImpl @Inject constructor(
) : PGWebReceptor {

    val TAG = PGWebReceptorImpl::class.qualifiedName

    override var testCallChannel: Channel<Int> = Channel(1)
    private val handler = CoroutineExceptionHandler { _, exception -> exception.printStackTrace() }
    /**
     * SupervisorJob keeps one failed emission from cancelling the scope and later emissions; the
     * handler only prints the stack trace.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + handler)
    /**
     * With no replay, items emitted while nobody collects are dropped; with collectors, up to 64
     * items buffer before emit suspends while still holding the mutex.
     */
    private val _flow = MutableSharedFlow<TransactionData>(extraBufferCapacity = 64)
    override var flow: Flow<TransactionData> = _flow.asSharedFlow()
    /**
     * Starts false and changes only in validateState, so it becomes true only after the first item
     * is emitted.
     */
    private var active = false
    override val isActive get() = active
    override suspend fun onCaptureReceive(capture: Capture) {
        Log.d(TAG, "onCaptureReceive")
        transactionInProgress = true
        // The Job from doFlow is not awaited, so this suspend function returns once the emission
        // first suspends or completes.
        doFlow(
            TransactionData(
                dataType = DataType.CAPTURA,
                capture = capture
            )
        )
    }

    override fun onDisplayReceive(display: DisplayMessage) {
        Log.d(TAG, "onDisplayReceive")
        // A FAIL display marks the transaction finished; any other display type keeps it in
        // progress.
        transactionInProgress = display.type != DisplayType.FAIL
        val next = TransactionData(dataType = DataType.DISPLAY, display = display)
        // Early check against the last emitted item, read outside the mutex; doFlow checks again
        // under the lock.
        if (next != lastEmit)
            doFlow(next)
    }

    override fun onMenuReceive(menu: Menu) {
        Log.d(TAG, "onMenuReceive")
        transactionInProgress = true
        doFlow(
            TransactionData(
                dataType = DataType.MENU,
                menu = menu
            )
        )
    }

    override suspend fun onPinReceive(display: DisplayMessage) {
        Log.d(TAG, "onPinReceive")
        transactionInProgress = true
        doFlow(
            TransactionData(
                dataType = DataType.PIN,
                display = display
            )
        )
    }

    private var transactionInProgress = false
    override val isTransactionFinished get() = !transactionInProgress

    override fun onFinishReceive(
        result: TransactionResult,
        saidaTransacao: SaidaTransacao?
    ) {
        Log.d(TAG, "onFinishReceive")
        transactionInProgress = false
        doFlow(
            TransactionData(
                dataType = DataType.TRANSACTION_FINISH,
                result = result,
                saidaTransacao = saidaTransacao
            )
        )
    }

    override fun onHardwareTestRequest() {
        Log.d(TAG, "onHardwareTestRequest")
        doFlow(TransactionData(DataType.HW_TEST))
    }

    internal var lastEmit: TransactionData? = null
    private val emitMutex = Mutex()

    /**
     * Each call launches its own coroutine, started in the calling thread so it queues on the fair
     * mutex in call order, and returns the Job when it first suspends or completes.
     */
    private fun doFlow(data: TransactionData) = scope.launch(start = CoroutineStart.UNDISPATCHED) {
        emitMutex.withLock {
            data.display?.addDelay

            // Equal consecutive items are dropped, but every hardware-test request is emitted, so
            // two HW_TEST calls give two items.
            if (data != lastEmit || data.dataType == DataType.HW_TEST) {
                _flow.emit(data)
                // Set only after emit returns, so an emission that throws leaves the previous
                // value for the next comparison.
                lastEmit = data
                validateState(data)
            }
        }
    }

    internal fun validateState(transactionData: TransactionData) {
        // Any type other than TRANSACTION_FINISH, HW_TEST included, sets active to true.
        active = transactionData.dataType != DataType.TRANSACTION_FINISH
    }
}
