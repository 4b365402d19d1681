package br.com.lanranex

import java.util.Calendar

object LocalDate {
  /**
   * Today at local midnight: the hour is set to 0 and the smaller fields are cleared.
   */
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
    // Parses with the shared formatter's current pattern. The parsed instant replaces the whole
    // time.
    synchronized(formatter) { formatter.parse(text.toString()) }?.let {
      calendar.time = it
    } ?: throw IllegalArgumentException("specified string cannot be converted!")
    return calendar
  }
}
