package br.com.velmeno.features.itens.printer

import br.com.velmeno.features.model.PrinterStatus

/**
 * Printing contract for receipts. Status is pushed to registered callbacks, and a callback is
 * removed by passing it to unregisterStatusCallback.
 */
interface PrintManager {

    /**
     * Method use to register callbacks to Printer
     * @param onPrinterStatus Callback with status
     */
    fun registerStatusCallback(
        onPrinterStatus: (PrinterStatus) -> Unit
    )

    /**
     * Method use to unregister callbacks from Printer
     * @param onPrinterStatus Callback with printer status
     */
    fun unregisterStatusCallback(
        onPrinterStatus: (PrinterStatus) -> Unit
    )

    /**
     * Method use to print in terminal
     * @param receiptFormat An obj which gonna be translate and printed
     * @param onStart Optional
     * @param onFinish Optional
     */
    suspend fun print(
        receiptFormat: Any?,
        onStart: suspend () -> Unit = {},
        onFinish: suspend () -> Unit = {}
    )

    /**
     * @param onSuccess Callback on success
     * @param onError Callback on error
     */
    suspend fun statusListener(
        onSuccess: () -> Unit,
        onError: () -> Unit
    )
}
