@file:JvmName("ViewStatusNotifyKt")

package br.com.lanranex.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import br.com.lanranex.R
import com.google.android.material.theme.overlay.MaterialThemeOverlay

/**
 * These are raw pixels added to every side of a button's hit rect; they are not dp.
 */
internal const val TOUCH_AREA_EXTEND = 36

/**
 * The default auto-hide delay, in milliseconds.
 */
internal const val TIMEOUT_DURATION = 5000L

/**
 * The fade duration, in milliseconds.
 */
internal const val VISIBILITY_FADE_DURATION = 87L

internal fun Context.wrap(
    attrs: AttributeSet?,
    defStyleAttr: Int,
): Context = MaterialThemeOverlay.wrap(
    this,
    attrs,
    defStyleAttr,
    R.style.Widget_ViewStatusNotify,
)

internal fun Context.obtainStyledAttributes(
    attrs: AttributeSet?,
    defStyleAttr: Int,
): TypedArray = obtainStyledAttributes(
    attrs,
    R.styleable.ViewStatusNotify,
    defStyleAttr,
    R.style.Widget_ViewStatusNotify,
)
