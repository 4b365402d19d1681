package br.com.talrezo.printer;

public interface IPrinterListener {

    void onSuccess();

    void onError(PrinterError error);
}
