/*
 * Prints a content value on an IPrinter and receives its callbacks.
 */
package br.com.velmeno.features.itens.printer

import br.com.talrezo.printer.IPrinter
import br.com.talrezo.printer.IPrinterListener

interface Printer : IPrinterListener {
    suspend fun print(content: Any?, iPrinter: IPrinter)
}
