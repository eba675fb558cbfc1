/*
 * Carries a description, a unit and a value; value may be null but has no default, so Kotlin
 * callers must pass all three.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundDimensionsDto (
        @Json(name = "description")
        val description: String,

        @Json(name = "unit")
        val unit: String,

        @Json(name = "value")
        val value: String?
)
