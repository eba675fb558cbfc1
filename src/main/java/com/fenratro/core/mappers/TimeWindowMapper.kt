/*
 * Converts time windows between DTO and model. A null input gives null in either direction.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.TimeWindowDto
import com.fenratro.core.model.TimeWindow

object TimeWindowMapper {

    fun toTimeWindow(dto: TimeWindowDto?): TimeWindow? {
        return dto?.let {
            TimeWindow(
                start = dto.start,
                stop = dto.stop,
            )
        }
    }

    fun toTimeWindowDto(window: TimeWindow?): TimeWindowDto? {
        return window?.let {
            // The return null inside let exits the whole function, so a window missing either
            // start or stop gives no DTO at all.
            TimeWindowDto(
                start = it.start ?: return null,
                stop = it.stop ?: return null,
            )
        }
    }
}
