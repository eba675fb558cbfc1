/*
 * Describes one round for preview lists: identity, status, order count, total time and distance,
 * time window, picture and an optional hub. Only hub may be missing from the JSON; all other
 * fields are required and non-null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class RoundPreviewDto(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: RoundStatus,
    @Json(name = "name") val name: String,
    @Json(name = "orderCount") val orderCount: Int,
    @Json(name = "totalTime") val totalTime: Double,
    @Json(name = "totalDistance") val totalDistance: Double,
    @Json(name = "startTime") val startTime: OffsetDateTime,
    @Json(name = "endTime") val endTime: OffsetDateTime,
    @Json(name = "picture") val picture: String,
    @Json(name = "hub") val hub: HubDto? = null,
)
