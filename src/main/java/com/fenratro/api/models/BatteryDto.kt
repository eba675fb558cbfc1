/*
 * Battery reading made of a Float charge level and a charging flag; both are required JSON fields.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryDto(
    @Json(name = "level") val level: Float,
    @Json(name = "isCharging") val isCharging: Boolean
)
