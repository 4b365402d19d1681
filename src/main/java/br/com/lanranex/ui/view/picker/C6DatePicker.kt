/*
 * Styles the framework DatePicker's spinners after inflation and converts its selected date to and
 * from a Calendar. Once inflation finishes, the month spinner gets horizontal margins. Below API
 * 31, the day, month and year spinners also get a tinted selection divider and a text appearance
 * on their input field. All styling is delegated to a NumberPickerHelper. geDate and setDate copy
 * year, month and day between the picker and a Calendar.
 */
package br.com.lanranex.ui.view.picker

import android.content.Context
import android.os.Build
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import br.com.lanranex.LocalDate
import br.com.lanranex.R
import br.com.lanranex.extensions.dayOfMonth
import br.com.lanranex.extensions.month
import br.com.lanranex.extensions.year
import java.util.Calendar

private const val MONTH_LAYOUT_ID = "month"
private const val DAY_LAYOUT_ID = "day"
private const val YEAR_LAYOUT_ID = "year"
private const val INPUT_LAYOUT_ID = "numberpicker_input"

class C6DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : DatePicker(context, attrs), NumberPickerStyles by NumberPickerHelper() {

    override fun onFinishInflate() {
        super.onFinishInflate()
        personalizeNumberPicker()
    }

    private fun personalizeNumberPicker() {
        // The spinners are looked up by framework id name, so they are found only if the inflated
        // DatePicker layout contains views with those ids.
        with(findViewIdentifier<NumberPicker>(MONTH_LAYOUT_ID)) {
            paddingHorizontal(R.dimen.default_spacing_half)
            // On API 31 and above the divider and input styling is skipped, and only the margins
            // apply.
            if (!isCompatibleApi31()) {
                val pickers = arrayOf(
                    this@C6DatePicker.findViewIdentifier<NumberPicker>(DAY_LAYOUT_ID),
                    this,
                    this@C6DatePicker.findViewIdentifier<NumberPicker>(YEAR_LAYOUT_ID)
                )

                for (picker in pickers) {
                    picker.selectionDividerColor(R.color.c6gold)
                    picker.findViewIdentifier<TextView>(INPUT_LAYOUT_ID).textAppearance(
                        TextAppearanceSpan(
                            this@C6DatePicker.context,
                            R.style.TextAppearance_NumberPicker
                        )
                    )
                }
            }
        }
    }

    private fun isCompatibleApi31(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * Starts from LocalDate.now() and overwrites only year, month and day with the picker's
     * values, so every other field keeps the value from that call.
     */
    fun geDate(): Calendar = LocalDate.now().also {
        it.year = year
        it.month = month
        it.dayOfMonth = dayOfMonth
    }

    fun setDate(calendar: Calendar) {
        updateDate(
            calendar.year,
            calendar.month,
            calendar.dayOfMonth
        )
    }
}
