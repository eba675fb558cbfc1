/*
 * A single damage picture, identified by its path string.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DamageInfoImageDto(
    @Json(name = "path") val path: String
)
