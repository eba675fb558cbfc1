/*
 * Formats a whole number using the locale of the formatter supplied through LocalNumberFormatter,
 * and caches the string for each value and formatter.
 */
package com.fenratro.design.component.atom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenratro.design.theme.LocalNumberFormatter
import com.fenratro.library.formatting.android.LocaleNumberFormatter

import java.text.NumberFormat

@Composable
fun formatNumber(value: Long): String {
    val formatter = LocalNumberFormatter.current
    return remember(value, formatter) {
        // The locale is read through a cast, so the composition local must hold a
        // LocaleNumberFormatter; with a US English locale, 1234567 becomes "1,234,567".
        NumberFormat.getIntegerInstance((formatter as LocaleNumberFormatter).locale).format(value)
    }
}
