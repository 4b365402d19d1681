package br.com.velmeno.payment.interfaces

import android.content.Intent

/**
 * Both methods return an Intent for the caller to launch, or null when there is none.
 */
interface Logs {
    fun exportLogs(): Intent?
    fun sendLogsUri(): Intent?
}
