/*
 * Pairs a required start and stop timestamp, each carrying a UTC offset, with no defaults.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class TimeWindowDto(
    @Json(name = "start") val start: OffsetDateTime,
    @Json(name = "stop") val stop: OffsetDateTime
)
