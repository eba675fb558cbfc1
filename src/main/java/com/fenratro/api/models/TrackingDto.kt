/*
 * Tracking payload with user, round, platform, an optional deviceId and a list of location
 * samples; only deviceId may be null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDto(
    @Json(name = "user") val user: String,
    @Json(name = "round") val round: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "deviceId") val deviceId: String?,
    @Json(name = "location") val location: List<TrackingDtoLocation>
)
