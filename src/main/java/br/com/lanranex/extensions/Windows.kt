/*
 * Blocks or restores touch input for a whole window by setting or clearing FLAG_NOT_TOUCHABLE on
 * it.
 */
package br.com.lanranex.extensions

import android.view.Window
import android.view.WindowManager

fun Window.requestDisallowTouchEvent(disallow: Boolean) = if (disallow) setFlags(
    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
) else clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
