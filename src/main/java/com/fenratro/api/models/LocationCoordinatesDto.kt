/*
 * Holds an optional list of numbers under geometry, which is null when the key is absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationCoordinatesDto(
    @Json(name = "geometry")
    val geometry: List<Double>? = null
)
