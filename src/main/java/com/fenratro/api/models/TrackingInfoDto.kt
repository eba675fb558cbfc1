/*
 * Holds optional battery data, which defaults to null when absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingInfoDto constructor(
    @Json(name = "battery") val battery: BatteryDto? = null
)
