/*
 * Formats, parses and shifts Calendar dates with one shared SimpleDateFormat in the default
 * locale's SHORT style. Every use of the formatter is synchronized on it, because pattern changes
 * and formatting mutate its state.
 */
package br.com.lanranex

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

internal val formatter by lazy { DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat }

// Temporarily switches the shared formatter to the given pattern and restores the previous one.
fun Calendar.format(pattern: String): String = synchronized(formatter) {
  val oldPattern = formatter.toPattern()
  formatter.applyPattern(pattern)
  val result = formatter.format(time)
  // The default pattern is restored before the lock is released, so later format() and parse()
  // calls still use the SHORT pattern.
  formatter.applyPattern(oldPattern)

  return result
}

fun Calendar.format(): String = synchronized(formatter) {
  return formatter.format(time)
}

fun Calendar.minusDays(daysToSubtract: Int): Calendar {
  // The receiver is mutated and returned, so a call such as minusDays(3) moves that same Calendar
  // back three days and rolls the month when needed.
  add(Calendar.DATE, (-1) * daysToSubtract)
  return this
}

object LocalDate {
  fun now(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.clear(Calendar.MINUTE)
    calendar.clear(Calendar.SECOND)
    calendar.clear(Calendar.MILLISECOND)

    return calendar
  }

  fun parse(text: CharSequence): Calendar {
    val calendar = now()
    synchronized(formatter) { formatter.parse(text.toString()) }?.let {
      // The parsed Date replaces the whole time of the Calendar from now(), including its time of
      // day.
      calendar.time = it
    } ?: throw IllegalArgumentException("specified string cannot be converted!")
    return calendar
  }
}
