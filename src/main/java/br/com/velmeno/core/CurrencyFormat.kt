/*
 * Converts between digit-only amounts counted in cents and pt-BR formatted values, using a
 * Brazilian currency pattern whose symbol is blanked.
 */
package br.com.velmeno.core

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow

object CurrencyFormat {

    private const val DECIMALS: Int = 2

    private fun parse(amount: String): BigDecimal {
        // Floors to two places, then divides by 100, so "1234" becomes 12.34; a string that is not
        // a number makes the BigDecimal constructor throw.
        return BigDecimal(amount)
                .setScale(DECIMALS, BigDecimal.ROUND_FLOOR)
                .divide(BigDecimal(10.0.pow(DECIMALS).toString()))
    }

    fun rawFormatWithoutSymbol(amount: String): String {
        return formatWithoutSymbol.format(parse(amount))
    }

    fun rawParse(amount: String): Double {
        // Non-digits are stripped first, so "R$ 12,34" becomes "1234" and then 12.34; a blank
        // string returns 0.0.
        return if (amount.trim().isEmpty()) 0.0 else parse(rawCurrency(amount)).toDouble()
    }

    fun rawParse(amount: Double): String {
        // 12.34 formats as 12,34 and strips to "1234", the inverse of rawParse(String).
        return rawCurrency(formatWithoutSymbol.format(amount))
    }

    fun rawCurrency(amount: String): String {
        return amount.replace("[^0-9]".toRegex(), "")
    }

    private val formatWithoutSymbol:DecimalFormat by lazy {
        val format = (NumberFormat.getCurrencyInstance(Locale("pt", "BR")) as DecimalFormat)
        // getDecimalFormatSymbols returns a copy, so the blanked symbol only takes effect once it
        // is assigned back below.
        val decimalFormatSymbols = format.decimalFormatSymbols
        decimalFormatSymbols.currencySymbol = ""
        format.decimalFormatSymbols = decimalFormatSymbols
        format.maximumFractionDigits = 2
        format
    }
}
