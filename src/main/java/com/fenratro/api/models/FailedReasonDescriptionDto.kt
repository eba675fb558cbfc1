package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * FailedReasonDescriptionDto
 *
 * @param id Failed reason description id
 * @param text Failed reason description text
 */
@JsonClass(generateAdapter = true)
data class FailedReasonDescriptionDto(
    /* Failed reason description id */
    @Json(name = "_id") val id: kotlin.String,

    @Json(name = "lang") val lang: Language,

    /* Failed reason description text */
    @Json(name = "text") val text: kotlin.String
)
