package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The least a round in the rounds list carries: its id. Entries that don't read as a
 * RoundDashboardPreviewDto are read as this.
 */
@JsonClass(generateAdapter = true)
data class RoundBaseDto(
    @Json(name = "_id") val id: String,
)
