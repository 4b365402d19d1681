/*
 * Forwards the keycode of each "keydown" broadcast to the sale keyboard; other actions and null
 * intents do nothing.
 */
package br.com.lanranex.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HomeFragmentPhysicalKeyboardReceiver(private val homeFragment: HomeFragment) :
  BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    when (intent?.action) {
      "keydown" -> {
        // A missing extra yields -1, which is passed on unchanged.
        val keycode = intent.getIntExtra("keycode", -1)
        homeFragment.binding.viewSale.keyboardSale.onReceiveKeyEvent(keycode)
      }
    }
  }
}
