/*
 * Provides String helpers for receipt bitmaps, stripping a leading run of one character, and money
 * formatting with a 0,00 fallback.
 */
package br.com.velmeno.core.extensions

import android.content.Context
import android.graphics.Bitmap
import br.com.velmeno.core.BitmapFormat
import br.com.velmeno.core.CurrencyFormat

fun String.convertBitmap(context: Context?): Bitmap = BitmapFormat.receiptFormat(this, context)

// Drops the leading run of [char]; a string made only of [char] keeps its last one.
fun String.removeTrailingChars(char: Char): String {
    val iterator = iterator()
    var index = -1
    var found = false
    while (iterator.hasNext() && !found) {
        found = iterator.nextChar() != char
        index++
    }
    // Example: 00123 with '0' stops at index 2 and returns 123; an empty string leaves index at
    // -1, which is clamped to 0 and gives an empty string.
    return substring(index.coerceAtLeast(0), this.length)
}

fun String.formatValue() = if (this.isEmpty()) "0,00" else {
    kotlin.runCatching {
        CurrencyFormat.rawFormatWithoutSymbol(toDouble().toString())
    }.getOrNull() ?: if (kotlin.runCatching { toDouble() }.isSuccess) "0,00" else this
}

fun String.valueDefault() = "0,00"
