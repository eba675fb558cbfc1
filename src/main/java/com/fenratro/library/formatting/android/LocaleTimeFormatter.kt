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
     * Computed once, on first access. The "jj" skeleton asks for the locale's preferred hour
     * format.
     */
    val pattern: String by lazy {
        bestPatternFunction(
            locale,
            "jj"
        )
    }
}
