/*
 * Implements the styling operations for picker subviews: margins, text appearance, selection
 * divider tint, and lookup of framework views by id name. The divider color is reached through
 * reflection on NumberPicker's private mSelectionDivider field. That field is resolved lazily on
 * first use and reused afterwards.
 */
package br.com.lanranex.ui.view.picker

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import androidx.core.widget.TextViewCompat

private const val SELECTION_DIVIDER = "mSelectionDivider"
private const val DEF_TYPE = "id"
private const val DEF_PACKAGE = "android"

class NumberPickerHelper : NumberPickerStyles {

    private val fieldSelectionDivider by lazy {
        NumberPicker::class.java.getDeclaredField(SELECTION_DIVIDER)
    }

    /**
     * Despite the parameter name, this sets equal relative start and end margins from a dimension
     * resource. The view's layout params must be LinearLayout.LayoutParams, or the cast in
     * updateLayoutParams fails.
     */
    override fun View.paddingHorizontal(@DimenRes padding: Int) {
        val width = resources.getDimensionPixelSize(padding)
        updateLayoutParams<LinearLayout.LayoutParams> {
            updateMarginsRelative(start = width, end = width)
        }
    }

    override fun TextView.textAppearance(@StyleRes appearance: Int) =
        TextViewCompat.setTextAppearance(this, appearance)

    override fun TextView.textAppearance(appearance: TextAppearanceSpan) {
        val builderText = SpannableStringBuilder()
        // The builder is still empty, so this is 0 and the span covers the whole current text,
        // e.g. 0 to 2 for "07".
        val startIndex = builderText.length
        builderText.append(text)
        builderText.setSpan(
            appearance,
            startIndex,
            builderText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text = builderText
    }

    override fun NumberPicker.selectionDividerColor(@ColorRes color: Int) {
        // If the field lookup throws, the tint is skipped and the picker keeps its default
        // divider.
        runCatching {
            fieldSelectionDivider
        }.onSuccess {
            it.isAccessible = true
            tint(it.get(this) as Drawable, color(context, color))
            it.isAccessible = false
        }
    }

    /**
     * Resolves the name as an id in the android package, so only ids from framework layouts are
     * found.
     */
    override fun <T : View> View.findViewIdentifier(id: String): T =
        findViewById(resources.getIdentifier(id, DEF_TYPE, DEF_PACKAGE))

    private fun tint(drawable: Drawable, @ColorInt color: Int) =
        DrawableCompat.setTint(drawable, color)

    private fun color(context: Context, @ColorRes id: Int) =
        ContextCompat.getColor(context, id)
}
