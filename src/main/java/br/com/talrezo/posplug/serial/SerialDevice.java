package br.com.talrezo.posplug.serial;

/**
 * Interface para aquisicao de Pinpad.
 */
public interface SerialDevice {
    int open();

    int listen();

    /**
     * Serial treats a result of zero or less as no data or an error. A positive result is the
     * number of bytes read.
     */
    int read(long timeout, int size, byte[] data);

    /**
     * Note the argument order: size first, then data.
     */
    int write(int size, byte[] data);

    int close();
}
