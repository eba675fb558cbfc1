/*
 * Formats a LocalTime with the pattern of the formatter supplied through LocalTimeFormatter, and
 * rebuilds the string only when the time or the formatter changes.
 */
package com.fenratro.design.component.atom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenratro.design.theme.LocalTimeFormatter
import com.fenratro.library.formatting.android.LocaleTimeFormatter

import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Formats [time] with the current time formatter.
 */
@Composable
fun formatTime(time: LocalTime): String {
    val formatter = LocalTimeFormatter.current
    return remember(time, formatter) {
        // The pattern is read through a cast, so the local must hold a LocaleTimeFormatter; for
        // example, pattern "HH:mm" and 14:05 give "14:05".
        DateTimeFormatter.ofPattern((formatter as LocaleTimeFormatter).pattern).format(time)
    }
}
