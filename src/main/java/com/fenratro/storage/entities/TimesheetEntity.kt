package com.fenratro.storage.entities

/**
 * Both ranges are nullable, so the day or the break may be absent.
 */
data class TimesheetEntity(
    val day: TimesheetRangeEntity?,
    val dayBreak: TimesheetRangeEntity?,
)
