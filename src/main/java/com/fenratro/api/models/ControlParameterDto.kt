/*
 * Holds one control parameter as exchanged in JSON, with "_id" mapped to id. Only nfcScript and
 * ranges have defaults, null and an empty list, which apply when their keys are absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ControlParameterDto(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "measurementLevel") val measurementLevel: String,
    @Json(name = "parameterReading") val parameterReading: String,
    @Json(name = "nfcScript") val nfcScript: String? = null,
    @Json(name = "platform") val platform: String,
    @Json(name = "ranges") val ranges: List<MeasurementRangeDto> = emptyList()
)
