/*
 * Declares the extension operations that the date and time pickers get by delegation to
 * NumberPickerHelper, for styling and finding their spinner subviews.
 */
package br.com.lanranex.ui.view.picker

import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView

interface NumberPickerStyles {
    fun View.paddingHorizontal(padding: Int)
    fun NumberPicker.selectionDividerColor(color: Int)
    fun <T : View> View.findViewIdentifier(id: String): T
    fun TextView.textAppearance(appearance: Int)
    fun TextView.textAppearance(appearance: TextAppearanceSpan)
}
