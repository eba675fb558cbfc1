/*
 * Pairs a day range with a break range; either may be null.
 */
package com.fenratro.storage.entities

data class TimesheetEntity(
    @JvmField val day: TimesheetRangeEntity?,
    @JvmField val dayBreak: TimesheetRangeEntity?,
)
