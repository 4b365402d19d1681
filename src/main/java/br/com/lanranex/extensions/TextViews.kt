/*
 * Extension functions that set a TextView's text from string and plural resources and place
 * compound drawables on its layout-relative sides.
 */
package br.com.lanranex.extensions

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

fun TextView.setText(@StringRes resId: Int, vararg formatArgs: Any) {
    text = context.getString(resId, *formatArgs)
}

fun TextView.setQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any) {
    val res = context.resources
    // Without format arguments the plain overload returns the plural text as written, not passed
    // through a formatter.
    val pluralized =
            if(formatArgs.isNotEmpty()) res.getQuantityString(id, quantity, *formatArgs)
            else res.getQuantityString(id, quantity)

    text = pluralized
}

/**
 * Zero, the default, leaves that side without a drawable; start and end follow the layout
 * direction.
 */
fun TextView.setDrawable(@DrawableRes start: Int = 0, @DrawableRes top: Int = 0, @DrawableRes end: Int = 0, @DrawableRes bottom: Int = 0) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

fun TextView.setDrawable(start: Drawable? = null, top: Drawable? = null, end: Drawable? = null, bottom: Drawable? = null) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}
