/*
 * Holds one position reading as six double values (accuracy, heading, altitude, latitude,
 * longitude and speed), each bound to the JSON key of the same name.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentCoordinatesDto(
    @Json(name = "accuracy")
    val accuracy: Double,
    @Json(name = "heading")
    val heading: Double,
    @Json(name = "altitude")
    val altitude: Double,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "speed")
    val speed: Double
)
