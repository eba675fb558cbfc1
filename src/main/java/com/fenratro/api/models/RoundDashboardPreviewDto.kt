package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * A round as the dashboard lists it. The first ten properties are required; the rest may be
 * omitted.
 */
@JsonClass(generateAdapter = true)
data class RoundDashboardPreviewDto(
    @Json(name = "_id") val id: String,
    @Json(name = "status") val status: RoundStatus,
    @Json(name = "name") val name: String,
    @Json(name = "orderCount") val orderCount: Int,
    @Json(name = "totalTime") val totalTime: Double,
    @Json(name = "totalDistance") val totalDistance: Double,
    @Json(name = "startTime") val startTime: OffsetDateTime,
    @Json(name = "endTime") val endTime: OffsetDateTime,
    @Json(name = "picture") val picture: String,
    @Json(name = "updated") val updated: OffsetDateTime,
    @Json(name = "hub") val hub: String? = null,
    @Json(name = "driver") val driver: DriverDto? = null,
    @Json(name = "vehicle") val vehicle: VehicleDto? = null,
    @Json(name = "stops") val stops: List<RoundDashboardStepDto>? = null,
    @Json(name = "lastTrackingInfo") val lastTrackingInfo: TrackingInfoDto? = null,
)
