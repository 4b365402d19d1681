package com.pax.gl.commhelper.exception;

/**
 * Stand-in for PAX GLComm's communication exception (vendor SDK, not served by the registry).
 */
public class CommException extends Exception {

    public CommException(String message) {
        super(message);
    }
}
