package br.com.talrezo.printer;

public enum PrinterError {
    ERROR,
    NO_PAPER,
    UNREADY,
    OVERHEAT,
    PARAM_ERROR
}
