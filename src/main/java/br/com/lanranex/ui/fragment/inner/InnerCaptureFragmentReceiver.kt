/*
 * Passes each local "keydown" broadcast to the fragment's numeric keyboard as a key code. A
 * missing "keycode" extra arrives as -1.
 */
package br.com.lanranex.ui.fragment.inner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class InnerCaptureFragmentReceiver(
    private val fragment: InnerCaptureFragment,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "keydown" -> {
                val keyCode = intent?.getIntExtra("keycode", -1) ?: -1
                fragment.binding.keyboardNumeric.onReceiveKeyEvent(keyCode)
            }
        }
    }
}
