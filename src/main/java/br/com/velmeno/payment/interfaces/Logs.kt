package br.com.velmeno.payment.interfaces

import android.content.Intent

/**
 * Both methods return an Intent for the caller to launch.
 */
interface Logs {
    fun exportLogs(): Intent
    fun sendLogsUri(): Intent
}
