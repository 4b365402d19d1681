/*
 * Animates the window's status bar from its current colour to the given colour resource;
 * ObjectAnimator finds Window's setStatusBarColor setter from the property name, and the default
 * zero duration applies the colour immediately.
 */
package br.com.lanranex.extensions

import android.animation.ObjectAnimator
import android.view.Window
import androidx.annotation.ColorRes
import br.com.lanranex.R

const val NOT_ANIMATION_DURATION = 0L
const val STATUS_BAR_PROPERTY = "statusBarColor"

fun Window.setStatusBarColor(
    @ColorRes statusBarColor: Int = R.color.marble,
    duration: Long = NOT_ANIMATION_DURATION
) {
    val colorAnim = ObjectAnimator.ofArgb(
        this,
        STATUS_BAR_PROPERTY,
        this.statusBarColor,
        context.color(statusBarColor)

    ).apply {
        this.duration = duration
    }

    colorAnim.start()
}
