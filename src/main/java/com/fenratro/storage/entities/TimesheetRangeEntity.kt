/*
 * Pairs a start entry with a stop entry that may be null.
 */
package com.fenratro.storage.entities

data class TimesheetRangeEntity(
    @JvmField val id: String,
    @JvmField val start: TimesheetEntryEntity,
    @JvmField val stop: TimesheetEntryEntity?
)
