/*
 * Holds an optional location and reuses the geometry DTO from the parent package.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskGeometryDto

@JsonClass(generateAdapter = true)
data class SfsCreateTaskArrivalDto(
    val location: SfsCreateTaskGeometryDto?,
)
