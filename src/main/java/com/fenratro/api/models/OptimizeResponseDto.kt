/*
 * Result payload with a success flag, message, round and constraint list; every field is optional
 * and defaults to null, so an empty object parses.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OptimizeResponseDto(
    @Json(name = "success")
    public val success: Boolean? = null,
    @Json(name = "message")
    public val message: String? = null,
    @Json(name = "round")
    public val round: RoundDto? = null,
    @Json(name = "constraints")
    public val constraints: List<String>? = null,
)
