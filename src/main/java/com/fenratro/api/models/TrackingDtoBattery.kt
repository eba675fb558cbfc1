/*
 * Battery reading with a Float level and a charging flag, both required.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDtoBattery(
    @Json(name = "level") val level: Float,
    @Json(name = "is_charging") val isCharging: Boolean
)
