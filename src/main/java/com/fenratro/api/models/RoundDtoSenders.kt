/*
 * Holds an optional nested RoundDtoReference and an optional name, both defaulting to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundDtoSenders(
    @Json(name = "reference") val reference: RoundDtoReference? = null,
    @Json(name = "name") val name: String? = null,
)
