package com.fenratro.library.formatting.android

import android.text.format.DateFormat
import com.fenratro.library.formatting.TimeFormatter
import java.util.Locale

class LocaleTimeFormatter(
    val locale: Locale,
    val is24Hour: Boolean
) : TimeFormatter {
    private val bestPatternFunction: (Locale, String) -> String = DateFormat::getBestDateTimePattern

    /**
     * Computed once, on first access. The "HH" or "hh" skeleton asks for a 24-hour or 12-hour
     * format, following is24Hour.
     */
    val pattern: String by lazy {
        bestPatternFunction(
            locale,
            if (is24Hour) "HH" else "hh"
        )
    }
}
