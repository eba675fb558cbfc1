/*
 * One tracked sample with coordinates, movement flag, battery state and OffsetDateTime timestamp;
 * isMock alone has a default, false.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class TrackingDtoLocation(
    @Json(name = "coords") val coords: CurrentCoordinatesDto,
    @Json(name = "is_moving") val isMoving: Boolean,
    @Json(name = "battery") val battery: TrackingDtoBattery,
    @Json(name = "timestamp") val timestamp: OffsetDateTime,
    @Json(name = "is_mock") val isMock: Boolean = false
)
