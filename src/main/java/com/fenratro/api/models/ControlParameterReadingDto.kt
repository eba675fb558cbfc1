/*
 * Holds one reading of a control parameter for an entity, with "_id" mapped to id. No property has
 * a default or allows null, so every key must be present and non-null when Moshi reads it.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ControlParameterReadingDto(
    @Json(name = "_id") val id: String,
    @Json(name = "controlParameterId") val controlParameterId: String,
    @Json(name = "entityType") val entityType: String,
    @Json(name = "entityId") val entityId: String,
    @Json(name = "value") val value: Double,
    @Json(name = "readingMethod") val readingMethod: String,
    @Json(name = "event") val event: String,
    @Json(name = "timestamp") val timestamp: String
)
