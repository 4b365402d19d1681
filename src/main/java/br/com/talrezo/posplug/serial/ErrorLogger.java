/*
 * Appends the exception message to the caller's builder, changing it, and logs the result through
 * Logs.PP_Log.
 */
package br.com.talrezo.posplug.serial;

import br.com.talrezo.posplug.logs.Logs;

public final class ErrorLogger {
    public static void logError(final Exception ex, final StringBuilder errMsg) {
        errMsg.append(ex.getMessage());
        Logs.PP_Log(errMsg.toString());
    }
}
