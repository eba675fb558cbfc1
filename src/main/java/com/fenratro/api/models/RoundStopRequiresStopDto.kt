/*
 * Data class holding one required boolean, onSite, serialized under the same JSON key.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundStopRequiresStopDto(
    @Json(name = "onSite") val onSite: Boolean
)
