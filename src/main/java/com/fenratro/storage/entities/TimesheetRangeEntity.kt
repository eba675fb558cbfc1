package com.fenratro.storage.entities

/**
 * A null stop allows a range with only its start recorded.
 */
data class TimesheetRangeEntity(
    val id: String,
    val start: TimesheetEntryEntity,
    val stop: TimesheetEntryEntity?
)
