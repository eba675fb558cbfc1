/*
 * Moshi model pairing a language with its text; both are required and neither has a default.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RejectedReasonDescriptionDto(
    @Json(name = "lang") val lang: Language,
    @Json(name = "text") val text: String,
)
