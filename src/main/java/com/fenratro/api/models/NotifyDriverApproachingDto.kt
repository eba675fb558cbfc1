/*
 * Request body with an optional radius that defaults to null when omitted.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotifyDriverApproachingDto(
    @Json(name = "radius") val radius: Double? = null
)
