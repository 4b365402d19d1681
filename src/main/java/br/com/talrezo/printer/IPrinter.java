package br.com.talrezo.printer;

import android.graphics.Bitmap;

import br.com.talrezo.printer.enums.PrinterSymbolCode;

/**
 * A print module. Every call reports its result through the listener it is given.
 */
public interface IPrinter {

    void printLine(String line, IPrinterListener iPrinterListener);

    void printImage(Bitmap bitmap, IPrinterListener iPrinterListener);

    /**
     * Ends the receipt: what was queued is printed (or, for the simulator, saved).
     */
    void printFormFeed(IPrinterListener iPrinterListener);

    void printHtml(String html, IPrinterListener iPrinterListener);

    void printStatus(IPrinterListener iPrinterListener);

    void printSymbolCode(String symbol, PrinterSymbolCode type, IPrinterListener iPrinterListener);
}
