package br.com.talrezo.pgweblib;

/**
 * Status messages to the library's host.
 */
public interface PGWStatus {

    /**
     * Sends the T5 status message through the library.
     */
    void sendT5();
}
