/*
 * Asks the system to power off by starting an activity for a shutdown intent whose action is
 * chosen by API level.
 */
package br.com.lanranex

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

object DevicePowerManager {

    fun shutdown(
        context: Context
    ) {
        try {
            val intent = Intent(getAction())
            // Passing false requests shutdown without a confirmation prompt.
            intent.putExtra("android.intent.extra.KEY_CONFIRM", false)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, such as no activity handling the action, is only logged, so callers get
            // no sign that it failed.
            Log.e(
                "DevicePowerManager",
                "shutdown terminal is not supported!",
                e
            )
        }
    }

    @SuppressLint("PrivateApi")
    private fun getAction(): String {
        // API 24 and later use the internal action name. Earlier versions use the older action.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ACTION_REQUEST_SHUTDOWN_API27
        } else {
            ACTION_REQUEST_SHUTDOWN_API22
        }
    }

    private const val ACTION_REQUEST_SHUTDOWN_API22 = "android.intent.action.ACTION_REQUEST_SHUTDOWN"

    private const val ACTION_REQUEST_SHUTDOWN_API27 = "com.android.internal.intent.action.REQUEST_SHUTDOWN"
}
