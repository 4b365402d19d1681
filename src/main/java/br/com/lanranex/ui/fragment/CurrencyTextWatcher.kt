/*
 * Reformats an EditText as a currency amount on every keystroke, treating the typed digits as
 * cents. onTextChanged strips symbols and separators through verificaMascaraFinanceira, caps the
 * digit count at maxSize, and divides by 100. It then writes the locale-formatted result back and
 * moves the cursor to the end. isUpdating keeps that write from being formatted a second time.
 */
package br.com.lanranex.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow

class CurrencyTextWatcher(val editText: EditText, val currencyCode: String,
                          val maxSize:Int
): TextWatcher {
    private var isUpdating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // setText below fires onTextChanged again; this nested call only clears the flag and
        // returns, so each user edit is formatted once.
        if (isUpdating) {
            isUpdating = false
            return
        }

        // Formata o número ao digitar
        isUpdating = true
        var valorLimpo = verificaMascaraFinanceira(s.toString())
        // Truncation keeps the leftmost digits: with maxSize 4, "12345" becomes "1234" and is
        // shown as 12.34 in the chosen format.
        if(valorLimpo.length > maxSize) valorLimpo = valorLimpo.substring(0,maxSize)
        val formatter = getNumberFormat()


        try {
            formatter.minimumFractionDigits = 2
            formatter.maximumFractionDigits = 2
            formatter.minimumIntegerDigits = 1
            val parsed = valorLimpo.toDouble() / (10.0.pow(2))
            val formatada = formatter.format(parsed)
            // \p{Z} matches every Unicode separator, including the non-breaking space that some
            // locales put between the symbol and the number.
            val removerEspacos = formatada.replace("\\p{Z}".toRegex(), "")
            editText.setText(removerEspacos)
            editText.setSelection(removerEspacos.length)
        } catch (e: NumberFormatException) {
            // The flag is cleared here because no setText ran, so no nested call will arrive to
            // clear it.
            isUpdating = false
            e.printStackTrace()
        }
    }

    /**
     * The three listed codes select pt-BR, en-US and fr-FR formats; any other code falls back to
     * pt-BR.
     */
    private fun getNumberFormat(): NumberFormat = when (currencyCode) {
        "986" -> NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        "840" -> NumberFormat.getCurrencyInstance(Locale("en", "US"))
        "978" -> NumberFormat.getCurrencyInstance(Locale("fr", "FR"))
        else -> NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
    }

    /**
     * Strips characters only when a currency symbol and a separator are both present; otherwise
     * the input comes back unchanged. The first pattern is a character class, so it removes each R
     * and each $ on its own.
     */
    fun verificaMascaraFinanceira(str: String): String = if (str.contains("R$") ||str.contains("$") ||str.contains("€")) {
        if(str.contains(".") || str.contains(",")){
                 str.replace("[R$]".toRegex(), "")
                   .replace("[$]".toRegex(), "")
                   .replace("[€]".toRegex(), "")
                   .replace("[,]".toRegex(), "")
                   .replace("[.]".toRegex(), "")
        }else str
    } else str

}
