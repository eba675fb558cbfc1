/*
 * Formats OffsetDateTime values as strings for display and as ISO timestamps. The companion
 * methods use fixed patterns and need no Context. The instance methods read the device's
 * 12/24-hour setting through the held context, choose an HH or an hh…a pattern from it, and
 * convert to the system default zone before formatting.
 */
package com.fenratro.mobile.shared.resource.providers

import android.content.Context
import android.text.format.DateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateFormatter(val context: Context) {
  companion object {
    /**
     * No zone is applied, so the value keeps its own offset, e.g. 2024-05-01T10:00:00.000+02:00,
     * and XXX prints Z for a zero offset.
     */
    fun formatIsoTimestamp(time: OffsetDateTime): String =
      time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))

    fun formatDate(time: OffsetDateTime): String =
      time.format(DateTimeFormatter.ofPattern("dd/MM/yyyy").withZone(ZoneId.systemDefault()))
  }

  /**
   * Day and month names and the AM/PM marker follow languageCode, e.g. "de" gives German
   * abbreviations; Locale.Builder throws on an ill-formed code.
   */
  fun formatDayAndTimeInLocale(time: OffsetDateTime, languageCode: String): String {
    return time.format(
      DateTimeFormatter
        .ofPattern(
          if (DateFormat.is24HourFormat(context)) {
            "EEE, MMM d, HH:mm"
          } else {
            "EEE, MMM d, hh:mm a"
          },
          Locale.Builder().setLanguage(languageCode).build(),
        )
        .withZone(ZoneId.systemDefault()),
    )
  }

  /**
   * Time comes before the date here, e.g. 14:05, 01/05/2024 or 02:05 PM, 01/05/2024.
   */
  fun formatDateAndTime(time: OffsetDateTime): String {
    return time.format(
      DateTimeFormatter
        .ofPattern(
          if (DateFormat.is24HourFormat(context)) {
            "HH:mm, dd/MM/yyyy"
          } else {
            "hh:mm a, dd/MM/yyyy"
          },
        )
        .withZone(ZoneId.systemDefault()),
    )
  }

  /** Instance form of the companion's [Companion.formatDate]. */
  fun formatDate(time: OffsetDateTime): String = Companion.formatDate(time)

  fun formatTime(time: OffsetDateTime): String {
    return time.format(
      DateTimeFormatter
        .ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a")
        .withZone(ZoneId.systemDefault()),
    )
  }
}
