/*
 * Holds tracking settings read by a Moshi-generated adapter: two required fields and four optional
 * ones that default to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Decoding fails if enabled or geofenceProximityRadius is missing, while absent optional keys
 * become null.
 */
@JsonClass(generateAdapter = true)
data class PlatformDtoTracking(
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "geofenceProximityRadius") val geofenceProximityRadius: Double,
    @Json(name = "desiredAccuracy") val desiredAccuracy: Double? = null,
    @Json(name = "distanceFilter") val distanceFilter: Double? = null,
    @Json(name = "locationUpdateInterval") val locationUpdateInterval: Int? = null,
    @Json(name = "fastestLocationUpdateInterval") val fastestLocationUpdateInterval: Int? = null,
)
