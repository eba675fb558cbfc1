/*
 * Formats a second-of-day count as hours and minutes, giving an empty string when the value is out
 * of range.
 */
package com.fenratro.mobile.shared.util

import java.time.DateTimeException
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

fun Long.formatSecondsOfDay(): String = try {
    // ofSecondOfDay throws DateTimeException outside 0 to 86399, for example for -1 or 86400. For
    // 3723 the result is "1h 02m".
    val localTime = LocalTime.ofSecondOfDay(this)
    localTime.format(DateTimeFormatter.ofPattern("H'h' mm'm'", Locale.getDefault()))
} catch (e: DateTimeException) {
    ""
}
