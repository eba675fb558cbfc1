package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Collection of data for a signature
 */
@JsonClass(generateAdapter = true)
data class SignatureDto(
    @Json(name = "picture")
    val picture: String
)
