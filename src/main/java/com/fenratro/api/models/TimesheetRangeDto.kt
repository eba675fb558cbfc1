/*
 * Holds a range with a required id and start entry, and an optional stop that is null by default.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetRangeDto(
    @Json(name = "_id") val id: String,
    @Json(name = "start") val start: TimesheetEntryDto,
    @Json(name = "stop") val stop: TimesheetEntryDto? = null
)
