/*
 * Holds an error payload of any JSON shape, because its type is a nullable Any.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseTypeDto(
    @Json(name = "error") val error: Any?
)
