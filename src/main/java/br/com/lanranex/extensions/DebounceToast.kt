/*
 * Shows toasts through one shared slot, so repeating the message now held there cancels the
 * previous toast before the new one shows.
 */
package br.com.lanranex.extensions

import android.content.Context
import android.widget.Toast

internal object DebounceToast {
    private var currentErrorMsg: String? = null
    private var currentToast: Toast? = null

    fun attempt(c: Context, msg: String) {
        // Only an identical message cancels the held toast, and a different message leaves the
        // earlier toast running.
        if (msg == currentErrorMsg) {
            currentErrorMsg = null
            currentToast?.cancel()
        }
        val toast = Toast.makeText(c, msg, Toast.LENGTH_SHORT)
        currentToast = toast
        toast.show()
        currentErrorMsg = msg
    }
}
