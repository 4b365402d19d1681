/*
 * Pairs each time-of-day window with its start and end as four-digit hour-minute strings and the
 * string resource id that labels it.
 */
package br.com.lanranex.ui.fragment.report

import br.com.lanranex.R

enum class PeriodTime {
    HOUR_ALL_DAY {
        override fun value() = Pair("0000", "2359")
        override fun text() = R.string.the_whole_day
    },
    HOUR_07_TO_12{
        override fun value() = Pair("0700", "1200")
        override fun text() = R.string.between_7am_to_12pm
    },
    HOUR_12_TO_18 {
        override fun value() = Pair("1200", "1800")
        override fun text() = R.string.between_12pm_to_18pm
    },
    HOUR_18_TO_00 {
        // The end "0000" sorts below the start "1800", so this is the only window that runs past
        // midnight.
        override fun value() = Pair("1800", "0000")
        override fun text() = R.string.between_18pm_to_00am
    },
    HOUR_00_TO_07 {
        override fun value() = Pair("0000", "0700")
        override fun text() = R.string.between_00am_to_07am
    };


    abstract fun value():Pair<String, String>
    /**
     * Returns an Android string resource id, not display text.
     */
    abstract fun text():Int
}
