/*
 * Carries an optional list of error strings read from the JSON key "error".
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorDto(
    @Json(name = "error")
    val error: List<String>? = null
)
