/*
 * Pairs a stop with its driver; both are required and map to JSON keys of the same name.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DropOffRequiresDto(
    @Json(name = "stop")
    val stop: RoundStopRequiresStopDto,
    @Json(name = "driver")
    val driver: RoundStepDriverRequiresDto,
)
