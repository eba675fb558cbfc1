package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Minimal vehicle reference for rounds.
 */
@JsonClass(generateAdapter = true)
data class RoundVehicleDto(
    @Json(name = "name")
    val name: String
)
