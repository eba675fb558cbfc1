/*
 * Holds a min and max pair with a type label, serialized by MeasurementRangeDtoJsonAdapter.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeasurementRangeDto(
    @Json(name = "min") val min: Double,
    @Json(name = "max") val max: Double,
    @Json(name = "type") val type: String,
)
