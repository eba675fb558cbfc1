/*
 * Request body with one optional position, which defaults to null when the JSON omits it.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTimesheetRequestDto(
    @Json(name = "position") val position: PositionDto? = null,
)
