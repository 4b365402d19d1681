/*
 * Shared constants naming the keydown intent action and its keycode extra.
 */
package br.com.velmeno.features.model

object KeyboardManager {
    const val INTENT_ACTION_KEYDOWN = "keydown"
    const val INTENT_EXTRA_KEYCODE = "keycode"
}
