/*
 * Pairs a required length unit with an optional currency string that defaults to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnitDto(
    @Json(name = "length")
    val length: LengthUnit,
    @Json(name = "currency")
    val currency: String? = null,
)
