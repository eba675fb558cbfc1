/*
 * Groups two required lists of ranges, days and breaks, with no defaults.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetDto(
    @Json(name = "days") val days: List<TimesheetRangeDto>,
    @Json(name = "breaks") val breaks: List<TimesheetRangeDto>
)
