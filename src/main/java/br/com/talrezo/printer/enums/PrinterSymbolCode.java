package br.com.talrezo.printer.enums;

/**
 * Symbol codes a printer module can draw.
 */
public enum PrinterSymbolCode {
    QR_CODE
}
