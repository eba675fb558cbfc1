/*
 * Holds a required list of UpdateSequenceItemRequestDto entries and a required prechecks flag,
 * serialized by a generated Moshi adapter.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSequenceRequestDtoOptions(
    @Json(name = "resequence")
    val resequence: List<UpdateSequenceItemRequestDto>,
    @Json(name = "prechecks")
    val prechecks: Boolean,
)
