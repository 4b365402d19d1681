/*
 * Sends a String or Bitmap to an IPrinter on the IO dispatcher, then feeds paper. Printer error
 * callbacks are turned into thrown PrinterExceptions. The class passes itself as the listener on
 * every printer call.
 */
package br.com.velmeno.features.itens.printer

import android.graphics.Bitmap
import br.com.talrezo.printer.IPrinter
import br.com.talrezo.printer.PrinterError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class PrinterImpl @Inject constructor() : Printer {

    override suspend fun print(content: Any?, iPrinter: IPrinter) {
        printContent(content, iPrinter)
    }

    private suspend fun printContent(
        content: Any?,
        iPrinter: IPrinter
    ) {
        supervisorScope {
            withContext(Dispatchers.IO) {
                delay(100)
                // Any other type, null included, throws before anything reaches the printer.
                when (content) {
                    is String -> {
                        iPrinter.printLine(content, this@PrinterImpl)
                    }
                    is Bitmap -> {
                        iPrinter.printImage(content, this@PrinterImpl)
                    }
                    else -> throw PrinterExceptions.PrinterUnsupportedFormatException()
                }
                // Three form feeds follow each printed item.
                repeat(3) {
                    iPrinter.printFormFeed(this@PrinterImpl)
                }
                delay(100)
            }
        }
    }

    override fun onError(printError: PrinterError) {
        // NO_PAPER, UNREADY, OVERHEAT and PARAM_ERROR each map to their own exception, and every
        // other error becomes PrinterErrorException. It is thrown from the callback, on the thread
        // that invokes it.
        throw when (printError) {
            PrinterError.NO_PAPER -> PrinterExceptions.PrinterNoPaperException()
            PrinterError.UNREADY -> PrinterExceptions.PrinterUnreadyException()
            PrinterError.OVERHEAT -> PrinterExceptions.PrinterOverheatException()
            PrinterError.PARAM_ERROR -> PrinterExceptions.PrinterParamErrorException()
            else -> PrinterExceptions.PrinterErrorException()
        }
    }

    override fun onSuccess() {
    }
}
