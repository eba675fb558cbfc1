/*
 * Holds one calendar cell: stable id, date, day name, day number and state.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import java.time.OffsetDateTime

data class SfsDay(
    val id: Long,
    val date: OffsetDateTime,
    val dateName: String,
    val dateNumber: Int,
    val state: ESfsDay
)
