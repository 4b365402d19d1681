/*
 * Runs one print job on a printer device and delivers each job status to registered callbacks. A
 * call to print sends Started, registers a device listener that sets two local flags, then runs
 * the job in a child coroutine. It polls every 50 ms until the listener reports, then sends
 * Success or Failed. A loop started at construction receives each status from the channel and
 * passes it to every registered callback. The injected iPrint and print fields must be set before
 * print or statusListener is called.
 */
package br.com.velmeno.features.itens.printer

import br.com.velmeno.features.model.PrinterStatus
import br.com.talrezo.printer.IPrinter
import br.com.talrezo.printer.IPrinterListener
import br.com.talrezo.printer.PrinterError
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.channels.Channel

class PrintManagerImpl @Inject constructor(
) : PrintManager {

    @Inject
    lateinit var iPrint: IPrinter
    @Inject
    lateinit var print: Printer

    /**
     * CopyOnWriteArrayList lets callbacks be added or removed while the dispatch loop is iterating
     * over them.
     */
    private val callbacks: MutableList<(PrinterStatus) -> Unit> = CopyOnWriteArrayList()

    /**
     * With default capacity this channel is rendezvous, so each send in print suspends until the
     * loop receives it; the loop's 50 ms pause therefore also paces print.
     */
    val statusChannel = Channel<PrinterStatus>()

    init {
        // The scope is separate from any caller, so callbacks run on Default threads rather than
        // in the coroutine that sent the status.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            while (true) {
                statusChannel.receive().also {
                    callbacks.forEach { callback ->
                        callback(it)
                    }
                }
                delay(50)
            }
        }
    }

    override suspend fun statusListener(
        onSuccess: () -> Unit,
        onError: () -> Unit,
    ) {
        // Only the outcome is forwarded; the PrinterError detail passed to onError is dropped.
        iPrint.printStatus(object : IPrinterListener {
            override fun onSuccess() {
                onSuccess()
            }

            override fun onError(error: PrinterError) {
                onError()
            }
        })
    }

    override suspend fun print(
        receipt: Any?,
        onStart: suspend () -> Unit,
        onFinish: suspend () -> Unit
    ) {
        supervisorScope {

            val sendStatus: suspend (PrinterStatus) -> Unit = {
                statusChannel.send(it)
            }

            sendStatus.invoke(PrinterStatus.Started)

            // The listener writes these flags and the wait below reads them; once printing is
            // false, suc tells success from error.
            var printing = true
            var suc = false

            statusListener(
                onSuccess = {
                    printing = false
                    suc = true
                },
                onError = {
                    printing = false
                },
            )

            coroutineScope {
                launch {
                    runCatching {
                        onStart()
                        print.print(receipt, iPrint)

                        // Wait until the printer listener reports the outcome
                        while (printing) {
                            delay(50)
                        }

                        // An error reported by the listener ends below as Failed, without onFinish.
                        if (suc) {
                            sendStatus.invoke(PrinterStatus.Success)
                        } else throw PrinterExceptions.PrinterErrorException()

                        // Runs only after Success is sent, so if onFinish throws, a Failed status
                        // follows the Success.
                        onFinish()
                    }.onFailure {
                        it.printStackTrace()
                        // Covers failures from onStart, print.print, the listener and onFinish;
                        // anything not a PrinterExceptions subtype becomes PARAM_ERROR with a null
                        // exception.
                        val error = when (it) {
                            is PrinterExceptions.PrinterNoPaperException -> PrinterError.NO_PAPER
                            is PrinterExceptions.PrinterUnreadyException -> PrinterError.UNREADY
                            is PrinterExceptions.PrinterOverheatException -> PrinterError.OVERHEAT
                            is PrinterExceptions.PrinterParamErrorException -> PrinterError.PARAM_ERROR
                            else -> PrinterError.PARAM_ERROR
                        }
                        // For example, a PrinterNoPaperException thrown by print.print yields
                        // Failed carrying that exception and NO_PAPER.
                        sendStatus.invoke(
                            PrinterStatus.Failed(
                                printerExceptions = it as? PrinterExceptions,
                                receipt = receipt,
                                printerError = error,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Duplicates are kept, so a callback registered twice is invoked twice per status.
     */
    override fun registerStatusCallback(callback: (PrinterStatus) -> Unit) {
        callbacks.add(callback)
    }

    /**
     * Removal matches by equality and drops one occurrence, so the same lambda instance that was
     * registered must be passed here.
     */
    override fun unregisterStatusCallback(callback: (PrinterStatus) -> Unit) {
        callbacks.remove(callback)
    }
}
