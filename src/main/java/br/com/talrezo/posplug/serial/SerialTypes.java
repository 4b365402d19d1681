package br.com.talrezo.posplug.serial;

/**
 * Tipos de conexao possiveis para conexao com Pinpad.
 */
public enum SerialTypes {
    /**
     * ConfigSerial stores ordinals, so keep this order.
     */
    BLUETOOTH,
    USB,
    PIN_EMBARCADO,
    TCP;
}
