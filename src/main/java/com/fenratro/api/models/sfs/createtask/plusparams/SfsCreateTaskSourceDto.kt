/*
 * Holds an optional location, a list of address lines and an integer geocodeScore, and every
 * property is nullable.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass
import com.fenratro.api.models.sfs.createtask.SfsCreateTaskGeometryDto

@JsonClass(generateAdapter = true)
data class SfsCreateTaskSourceDto(
    val location: SfsCreateTaskGeometryDto?,
    val addressLines: List<String>?,
    val geocodeScore: Int?
)
