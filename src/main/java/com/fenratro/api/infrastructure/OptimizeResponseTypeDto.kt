/*
 * A minimal probe shape holding only the raw round value, used to choose which full DTO a payload
 * should be decoded as.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OptimizeResponseTypeDto(
    @Json(name = "round") val round: Any?
)
