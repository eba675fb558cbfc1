/*
 * Holds a round read from JSON: id and name are required strings, while driver and stops may be
 * null and default to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchedRoundDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "driver") val driver: DriverDto? = null,
    @Json(name = "stops") val stops: List<RoundStepDto>? = null
)
