/*
 * Converts timesheet ranges between a single stored range row and the model's list of ranges. The
 * stored side holds at most one range, so reading yields a list of zero or one element. Writing
 * keeps only the first list element and drops any others.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.TimesheetEntry
import com.fenratro.core.model.TimesheetRange
import com.fenratro.storage.entities.TimesheetEntryEntity
import com.fenratro.storage.entities.TimesheetRangeEntity

class TimesheetMapperHelpers {

    /**
     * For example, a row with a start and no stop yields one range whose stop is null, and a null
     * row yields an empty list.
     */
    fun toTimesheetRanges(timesheetEntity: TimesheetRangeEntity?): List<TimesheetRange> =
        timesheetEntity?.let {
        listOf(
            TimesheetRange(
                it.id,
                TimesheetEntry(timestamp = it.start.timestamp),
                it.stop?.let { dayBreak ->
                    TimesheetEntry(timestamp = dayBreak.timestamp)
                }
            )
        )
        } ?: emptyList()

    /**
     * An empty list gives null.
     */
    fun toTimesheetRangeEntity(timesheetRanges: List<TimesheetRange>): TimesheetRangeEntity? =
        timesheetRanges.firstOrNull()?.let {
        TimesheetRangeEntity(
                it.id,
                TimesheetEntryEntity(timestamp = it.start.timestamp),
                it.stop?.let { dayBreak ->
                    TimesheetEntryEntity(timestamp = dayBreak.timestamp)
                }
            )
        }
}
