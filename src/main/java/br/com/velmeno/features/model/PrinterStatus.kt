package br.com.velmeno.features.model

import br.com.velmeno.features.itens.printer.PrinterExceptions
import br.com.talrezo.printer.PrinterError

/**
 * Class Printer Status
 * Wrap a class with the status of the operation
 */
sealed class PrinterStatus {
    object Started : PrinterStatus()
    object Success : PrinterStatus()
    /**
     * Only printerError is required; printerExceptions and receipt may be null.
     */
    data class Failed(val printerExceptions: PrinterExceptions?, val receipt: Any?, val printerError: PrinterError) : PrinterStatus()
}
