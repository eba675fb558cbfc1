/*
 * Converts timesheet ranges between DTO and model in both directions, rebuilding the start and
 * stop entries from their timestamp alone.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.TimesheetRangeDto
import com.fenratro.api.models.TimesheetEntryDto
import com.fenratro.core.model.TimesheetEntry
import com.fenratro.core.model.TimesheetRange

object TimesheetRangeMapper {

    /**
     * The start entry is always required, while a missing stop stays null, so a range with no stop
     * entry maps through unchanged. The reverse method follows the same rule.
     */
    fun toTimesheetRange(dto: TimesheetRangeDto): TimesheetRange {
        return TimesheetRange(
            id = dto.id,
            start = TimesheetEntry(
                timestamp = dto.start.timestamp
            ),
            stop = dto.stop?.let {
                TimesheetEntry(
                    timestamp = it.timestamp,
                )
            }
        )
    }

    fun toTimesheetRangeDto(range: TimesheetRange): TimesheetRangeDto {
        return TimesheetRangeDto(
            id = range.id,
            start = TimesheetEntryDto(
                timestamp = range.start.timestamp
            ),
            stop = range.stop?.let {
                TimesheetEntryDto(
                    timestamp = it.timestamp,
                )
            }
        )
    }
}
