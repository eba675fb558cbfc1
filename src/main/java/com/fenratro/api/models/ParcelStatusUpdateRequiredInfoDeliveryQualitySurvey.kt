/*
 * Moshi-bound survey result with a required skipped flag and timestamp, plus optional coords and
 * an answers map, both null when omitted.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey(
    @Json(name = "skipped") val skipped: Boolean,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "coords") val coords: CurrentCoordinatesDto? = null,
    @Json(name = "answers") val answers: Map<String, Any>? = null
)
