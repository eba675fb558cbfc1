/*
 * Pairs a text string with a Language under the JSON keys text and lang.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataDescription(
    @Json(name = "text") val text: String,
    @Json(name = "lang") val lang: Language
)
