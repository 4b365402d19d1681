/*
 * Builds long-duration error snackbars with a red background on a view. showError shows its
 * snackbar at once and takes the colour from the context it is given.
 */
package br.com.lanranex.extensions

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import br.com.lanranex.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun View.showError(
    message: String,
    context: Context
) = Snackbar.make(this, message, BaseTransientBottomBar.LENGTH_LONG)
    .setBackgroundTint(ContextCompat.getColor(context, R.color.c6Red))
    .show()

/**
 * Uses the view's own context, adds a white action, and lets the message wrap to three lines. It
 * returns the snackbar without showing it, so the caller must call show().
 */
fun View.showErrorClick(@StringRes messageId: Int, @StringRes actionId: Int, listenerClick: View.OnClickListener): Snackbar {
    return Snackbar.make(this, context.getString(messageId), BaseTransientBottomBar.LENGTH_LONG).apply {
        setBackgroundTint(ContextCompat.getColor(context, R.color.c6Red))
        setActionTextColor(ContextCompat.getColor(context, R.color.white))
        setAction(actionId, listenerClick)
        view.findViewById<AppCompatTextView>(R.id.snackbar_text).maxLines = 3
    }
}
