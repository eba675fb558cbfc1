/*
 * Holds two optional strings, primary and secondary, each null by default.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeDto(
    @Json(name = "primary") val primary: String? = null,
    @Json(name = "secondary") val secondary: String? = null
)
