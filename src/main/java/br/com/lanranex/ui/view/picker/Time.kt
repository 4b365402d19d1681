package br.com.lanranex.ui.view.picker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represent class Time for define hour of day!
 * @param hour expect not null
 * @param minute expect not null
 */
@Parcelize
data class Time(
    val hour: Int,
    val minute: Int
) : Parcelable {
    companion object {
        private const val SEPARATOR = ":"

        /**
         * Check time is valid! Time expect to 2 pattems (HH:MM)
         * @param time string to check
         */
        fun isValid(time: String): Boolean =
            time.matches(Regex("([01]?[0-9]|2[0-3]):[0-5][0-9]"))

        /**
         * Parse string time to Time class
         * @param time string to convert
         */
        fun parse(time: String): Time = if (isValid(time)) {
            // isValid guarantees one colon, hour 0–23 and minute 00–59. "7:05" becomes Time(7, 5).
            time.split(SEPARATOR).let {
                Time(it[0].toInt(), it[1].toInt())
            }
        } else {
            throw IllegalArgumentException("$time not is format (HH:MM) valid!")
        }
    }

    /**
     * Format time to string HH:MM
     */
    override fun toString(): String = format(SEPARATOR)

    /**
     * Format time to string raw
     */
    fun toRawString(): String = format()

    /**
     * Both parts are padded to two digits: Time(7, 5) gives "07:05" or "0705". There is no range
     * check, so values built directly print as given.
     */
    private fun format(separator: String = ""): String {
        val fmtHour = String.format("%02d", hour)
        val fmtMinute = String.format("%02d", minute)
        return "$fmtHour$separator$fmtMinute"
    }
}
