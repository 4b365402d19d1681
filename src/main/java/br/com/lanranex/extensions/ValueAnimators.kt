/*
 * Starts an ARGB animation between two colors at once, passing each frame's color to the callback;
 * returns the running animator.
 */
package br.com.lanranex.extensions

import android.animation.ValueAnimator

fun colorChangeAnimation(colorStart: Int, colorEnd: Int, duration: Long = 350, colorChanged: (Int) -> Unit): ValueAnimator = ValueAnimator.ofArgb(colorStart, colorEnd).apply {
    addUpdateListener {
        val newValue = it.animatedValue as Int
        colorChanged(newValue)
    }

    setDuration(duration)
    start()
}
