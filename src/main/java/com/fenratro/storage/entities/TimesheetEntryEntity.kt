/*
 * Wraps one OffsetDateTime, so each timesheet entry keeps its zone offset.
 */
package com.fenratro.storage.entities

import java.time.OffsetDateTime

data class TimesheetEntryEntity(
    @JvmField val timestamp: OffsetDateTime
)
