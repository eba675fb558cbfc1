/*
 * Identified range with a required start entry; stop may be null, so a range can exist without an
 * end.
 */
package com.fenratro.core.model

data class TimesheetRange(
    val id: String,
    val start: TimesheetEntry,
    val stop: TimesheetEntry?
)
