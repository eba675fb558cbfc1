/*
 * Holds one location sample (coordinates, motion flag, battery, time) plus a mock flag that
 * defaults to false, with a Moshi adapter requested.
 */
package com.fenratro.core.model.roundtrack

import com.squareup.moshi.JsonClass
import com.fenratro.core.model.Battery
import com.fenratro.core.model.CurrentCoordinates
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class CurrentLocationInfo constructor(
    val coords: CurrentCoordinates,
    val isMoving: Boolean,
    val battery: Battery,
    val timestamp: OffsetDateTime,
    val isMock: Boolean = false
)
