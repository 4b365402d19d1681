/*
 * Formats the current local date, or that date minus one day for YESTERDAY, as a string using the
 * pattern the caller passes in.
 */
package br.com.lanranex.ui.fragment.report

import br.com.lanranex.LocalDate
import br.com.lanranex.format
import br.com.lanranex.minusDays

enum class PeriodDate {
TODAY{
            override fun format(pattern: String): String {
                return LocalDate.now().format(pattern)
            }
        }, YESTERDAY{
    override fun format(pattern: String): String {
        return LocalDate.now().minusDays(1).format(pattern)
    }
};
    abstract fun format(pattern: String):String;
}
