/*
 * Small helpers: null-tolerant Calendar fields, date formatting and parsing that yield null on
 * failure, value masking, density conversion, a delayed coroutine launch and color parsing. For
 * masking, checkAndFixMask strips the mask's literal characters and keeps at most as many trailing
 * characters as there are placeholders, and mask then writes them in.
 */
package br.com.lanranex.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returned by the Calendar properties when the receiver is null; their setters then do nothing.
 * MONTH keeps Calendar's zero-based numbering.
 */
const val NULL_CALENDAR = -1

var Calendar?.year: Int
    get() = this?.get(Calendar.YEAR) ?: NULL_CALENDAR
    set(value) { this?.set(Calendar.YEAR, value) }

var Calendar?.month: Int
    get() = this?.get(Calendar.MONTH) ?: NULL_CALENDAR
    set(value) { this?.set(Calendar.MONTH, value) }

var Calendar?.dayOfMonth: Int
    get() = this?.get(Calendar.DAY_OF_MONTH) ?: NULL_CALENDAR
    set(value) { this?.set(Calendar.DAY_OF_MONTH, value) }

var Calendar?.dayOfTheWeek: Int
    get() = this?.get(Calendar.DAY_OF_WEEK) ?: NULL_CALENDAR
    set(value) { this?.set(Calendar.DAY_OF_WEEK, value) }

var Calendar?.dayOfTheYear: Int
    get() = this?.get(Calendar.DAY_OF_YEAR) ?: NULL_CALENDAR
    set(value) { this?.set(Calendar.DAY_OF_YEAR, value) }

/**
 * A null receiver or bad pattern ends in null after the stack trace prints.
 */
fun Date?.format(f: String): String? = runCatching { SimpleDateFormat(f, Locale.getDefault()).format(this!!) }
        .onFailure { it.printStackTrace() }
        .getOrNull()

fun String?.toDate(s: String): Date? = runCatching { SimpleDateFormat(s, Locale.getDefault()).parse(this!!) }
        .getOrNull()

const val PhoneMask = "(@@) @@@@@-@@@@"

// Fills the mask's '@' placeholders with the cleaned value, starting from the right end.
fun String.mask(mask: String, leftPad: Boolean = false): String {
    val size = mask.length

    var original = this.checkAndFixMask(mask, leftPad)

    var m = mask.length - 1
    var v = original.length - 1

    if(v >= size) {
        original = original.substring(0, size)
        --v
    }

    val chars = mask.replace(Regex("[@]"), "\u2004").toCharArray()

    while(m >= 0) {
        if(chars[m] == '\u2004') {
            try {
                chars[m] = original[v]
                --v
            } catch (e: Exception) {
                break
            }
        }
        --m
    }

    return String(chars)
}

fun String.checkAndFixMask(mask: String, leftPad: Boolean = false): String {
    val start = mask.replace(Regex("[@]"), "")

    val simplified = start.foldIndexed(this) { _, s, c ->
        s.replace(c.toString(), "", false)
    }

    val size = mask.replace(Regex("[^@]"), "").length

    return simplified
            .clip(size)
            .padEnd(if(leftPad) size else 0, padChar = '\u0000')
}

/**
 * Keeps the last end characters, e.g. "abcdef".clip(3) is "def"; shorter strings come back whole.
 */
fun String.clip(end: Int): String = substring(maxOf(length-end, 0), length)

val Int.isOdd: Boolean
    get() = (this % 2) != 0

val Int.isEven: Boolean
    get() = (this % 2) == 0

val Number.dpInPixels: Int
    get() = dp.toInt()

val Number.dp: Float
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return toFloat() * metrics.density
    }

/**
 * Callers cancel the returned Job to drop a block that is still waiting.
 */
fun CoroutineScope.debounceAfter(millis: Long, block: () -> Unit): Job = launch {
    delay(millis)
    block()
}

fun Context.hapticOrSonorousFeedback() = FeedbackProvider.attemptFeedback(this)

fun Context.attemptHapticOrSonorousFeedback(): Unit? = null

val String.asColor
    get() = Color.parseColor(this)
