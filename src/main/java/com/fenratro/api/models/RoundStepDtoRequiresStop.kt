/*
 * Data class with one required boolean, onSite, mapped to the JSON key of the same name.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundStepDtoRequiresStop(
    @Json(name = "onSite")
    val onSite: Boolean,
)
