/*
 * Printer failures as Throwable subclasses, each carrying a fixed Portuguese message for display.
 */
package br.com.velmeno.features.itens.printer

/**
 * Extends Throwable directly rather than Exception, so catch blocks for Exception do not catch
 * these.
 */
open class PrinterExceptions(
    message: String
) : Throwable(
    message = message
) {
    class PrinterErrorException : PrinterExceptions(
        message = "Erro na impressão."
    )

    class PrinterUnreadyException : PrinterExceptions(
        message = "Impressora ainda não está pronta para executar uma impressão."
    )

    class PrinterOverheatException : PrinterExceptions(
        message = "Impressora está com a temperatura acima do correto."
    )

    class PrinterParamErrorException : PrinterExceptions(
        message = "Erro de parâmetro na impressão."
    )

    class PrinterNoPaperException : PrinterExceptions(
        message = "Impressora sem papel."
    )

    class PrinterNullReceiptException : PrinterExceptions(
        message = "Comprovante indisponível."
    )

    /**
     * Thrown by PrinterImpl when the content is neither a String nor a Bitmap.
     */
    class PrinterUnsupportedFormatException : PrinterExceptions(
        message = "Tipo de arquivo não suportado"
    )
}
