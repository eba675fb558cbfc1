/*
 * Optional building access details. Every property is nullable and defaults to null, so callers
 * pass only what is known, e.g. BuildingInfoDto(floor = 3.0, hasElevator = true).
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingInfoDto(
    @Json(name = "floor") val floor: Double? = null,
    @Json(name = "hasElevator") val hasElevator: Boolean? = null,
    @Json(name = "hasInterphone") val hasInterphone: Boolean? = null,
    @Json(name = "digicode1") val digicode1: String? = null,
    @Json(name = "digicode2") val digicode2: String? = null,
    @Json(name = "interphoneCode") val interphoneCode: String? = null
)
