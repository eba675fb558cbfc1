/*
 * Converts a task-source DTO into the core model. It copies the geocode score and address lines as
 * they are, and rebuilds the location as a core geometry with the same type and geometry.
 */
package com.fenratro.core.mappers.sfs.gettasks

import com.fenratro.api.models.sfs.createtask.SfsCreateTaskGeometryDto
import com.fenratro.api.models.sfs.createtask.plusparams.SfsCreateTaskSourceDto
import com.fenratro.core.model.sfs.createtask.SfsCreateTaskGeometry
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskSource

internal object SfsCreateTaskSourceMapper {
    /**
     * A null DTO yields null rather than an empty source, and a null location stays null inside
     * the result.
     */
    fun toCreateTaskSource(dto: SfsCreateTaskSourceDto?): SfsCreateTaskSource? = dto?.run {
        SfsCreateTaskSource(
            location = location?.run {
                SfsCreateTaskGeometry(type = type, geometry = geometry)
            },
            geocodeScore = geocodeScore,
            addressLines = addressLines,
        )
    }
}
