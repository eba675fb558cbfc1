/*
 * Holds the seven required fields of a control parameter reading request, which match the reading
 * DTO minus "_id". Moshi generates the JSON adapter for it.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ControlParameterReadingRequestDto(
    @Json(name = "controlParameterId") val controlParameterId: String,
    @Json(name = "entityType") val entityType: String,
    @Json(name = "entityId") val entityId: String,
    @Json(name = "value") val value: Double,
    @Json(name = "readingMethod") val readingMethod: String,
    @Json(name = "event") val event: String,
    @Json(name = "timestamp") val timestamp: String,
)
