/*
 * Pairs a putUrl string with a string-to-string headers map; both are required when read from
 * JSON.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlobUploadResponseDto(
    @Json(name = "putUrl") val putUrl: String,
    @Json(name = "headers") val headers: Map<String, String>
)
