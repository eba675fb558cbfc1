/*
 * Wraps a single timestamp that carries its UTC offset, as used by TimesheetRange.
 */
package com.fenratro.core.model

import java.time.OffsetDateTime

data class TimesheetEntry(
    val timestamp: OffsetDateTime
)
