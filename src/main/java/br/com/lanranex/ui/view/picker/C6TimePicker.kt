/*
 * Wraps the framework TimePicker in 24-hour mode, styles its hour, minute and divider views, and
 * limits the selectable time to the range timeMinimum..timeMaximum. The hour limit is set directly
 * on the hour spinner. The minute limit depends on the shown hour: setMinTime and setMaxTime apply
 * it for the current hour, and the time-changed listener re-applies it whenever the time changes.
 * Reading and writing the time go through hourCompact and minuteCompact, which choose between the
 * newer and older platform accessors.
 */
package br.com.lanranex.ui.view.picker

import android.content.Context
import android.os.Build
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import br.com.lanranex.R

private const val MINUTE_MINIMUM = 0
private const val MINUTE_MAXIMUM = 59
private const val INPUT_LAYOUT_ID = "numberpicker_input"
private const val DIVIDER_LAYOUT_ID = "divider"
private const val HOUR_LAYOUT_ID = "hour"
private const val MINUTE_LAYOUT_ID = "minute"

class C6TimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : TimePicker(context, attrs),
    NumberPickerStyles by NumberPickerHelper() {

    private val hourPicker: NumberPicker
    private val minutePicker: NumberPicker
    /**
     * These start at the spinners' own bounds. Until setMinTime or setMaxTime is called, the
     * listener leaves the minute spinner at its full 0..59 range.
     */
    private var timeMinimum: Time
    private var timeMaximum: Time

    init {
        // This runs before the bounds are read below, so timeMinimum and timeMaximum take the hour
        // spinner's 24-hour range.
        setIs24HourView(true)
        setTimeConstraintsValidator()
        hourPicker = findViewIdentifier(HOUR_LAYOUT_ID)
        minutePicker = findViewIdentifier(MINUTE_LAYOUT_ID)
        timeMinimum = Time(hourPicker.minValue, minutePicker.minValue)
        timeMaximum = Time(hourPicker.maxValue, minutePicker.maxValue)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        personalizeNumberPicker()
        personalizeTextViewDivider()
    }

    private fun personalizeNumberPicker() {
        if (!isCompatibleApi31()) {
            for (picker in arrayOf(hourPicker, minutePicker)) {
                picker.selectionDividerColor(R.color.c6gold)
                picker.findViewIdentifier<TextView>(INPUT_LAYOUT_ID).textAppearance(
                    TextAppearanceSpan(
                        context,
                        R.style.TextAppearance_NumberPicker
                    )
                )
            }
        }
    }

    private fun personalizeTextViewDivider() {
        findViewIdentifier<TextView>(DIVIDER_LAYOUT_ID).run {
            paddingHorizontal(R.dimen.default_spacing_half)
            textAppearance(R.style.TextAppearance_TimePicker_Separator)
        }
    }

    private fun isCompatibleApi23(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    private fun isCompatibleApi31(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    private fun setTimeConstraintsValidator() {
        // The listener reads timeMinimum and timeMaximum when it fires, so later setMinTime or
        // setMaxTime calls take effect here. The two checks are separate, so when both limits
        // share an hour, both apply. For example, with a minimum of 08:30, choosing hour 8 gives
        // minutes 30..59, and hour 9 resets them to 0..59.
        setOnTimeChangedListener { _, hour, _ ->
            when (hour) {
                timeMinimum.hour -> minutePicker.minValue = timeMinimum.minute
                else -> minutePicker.minValue = MINUTE_MINIMUM
            }
            when (hour) {
                timeMaximum.hour -> minutePicker.maxValue = timeMaximum.minute
                else -> minutePicker.maxValue = MINUTE_MAXIMUM
            }
        }
    }

    /**
     * Uses hour on API 23 and above and the older currentHour below it. minuteCompact does the
     * same for minutes.
     */
    private var hourCompact: Int
        get() = if (isCompatibleApi23()) hour else currentHour
        set(value) {
            if (isCompatibleApi23()) hour = value
            else currentHour = value
        }

    private var minuteCompact: Int
        get() = if (isCompatibleApi23()) minute else currentMinute
        set(value) {
            if (isCompatibleApi23()) minute = value
            else currentMinute = value
        }

    fun getTime() = Time(hourCompact, minuteCompact)

    fun setTime(time: Time) {
        hourCompact = time.hour
        minuteCompact = time.minute
    }

    fun setMaxTime(time: Time) {
        timeMaximum = time
        hourPicker.maxValue = timeMaximum.hour
        // The minute limit is narrowed only if the current hour is the new maximum hour. Otherwise
        // it goes back to 59 now, and the listener narrows it when the hour changes.
        if (timeMaximum.hour == hourCompact) {
            minutePicker.maxValue = timeMaximum.minute
        } else {
            minutePicker.maxValue = MINUTE_MAXIMUM
        }
    }

    fun setMinTime(time: Time) {
        timeMinimum = time
        hourPicker.minValue = timeMinimum.hour
        // Mirrors setMaxTime. For example, a minimum of 08:30 while hour 8 is shown makes 30 the
        // lowest minute, and any other hour resets it to 0.
        if (timeMinimum.hour == hourCompact) {
            minutePicker.minValue = timeMinimum.minute
        } else {
            minutePicker.minValue = MINUTE_MINIMUM
        }
    }
}
