/*
 * Holds a metadata entry for JSON: a required string value and a string-to-string description map
 * that defaults to empty.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundMetadataDto (

    @Json(name = "description")
    val description: kotlin.collections.Map<kotlin.String, kotlin.String> = mapOf(),

    /* the value for this metadata field */
    @Json(name = "value")
    val value: kotlin.String

)
