/*
 * Request body holding an operation name, a round and an options object; none of them is nullable
 * or has a default.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSequenceRequestDto(
    @Json(name = "operation")
    val operation: String,
    @Json(name = "round")
    val round: String,
    @Json(name = "options")
    val options: UpdateSequenceRequestDtoOptions,
)
