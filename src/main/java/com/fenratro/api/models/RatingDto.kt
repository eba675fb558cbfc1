/*
 * Holds a rating's count and total for JSON; both keys are required.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingDto(
    @Json(name = "count") val count: Int,
    @Json(name = "total") val total: Double,
)
