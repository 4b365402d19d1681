/*
 * Contract for a block-oriented serial link: open an address, send blocks, receive blocks with a
 * timeout, close.
 */
package br.com.talrezo.pax_usb;

interface ISerial {
    int open(String address);

    int txBlk(byte[] data, int dataSize);

    /**
     * The timeout comes first and the destination array last, the reverse of txBlk's argument
     * order.
     */
    int rxBlk(long timeoutMs, int buffSize, byte[] data);

    int close();
}
