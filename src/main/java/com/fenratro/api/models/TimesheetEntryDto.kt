/*
 * Wraps a single required timestamp that carries its UTC offset.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class TimesheetEntryDto(
    @Json(name = "timestamp") val timestamp: OffsetDateTime
)
