/*
 * JSON body carrying a single required optimization status under the key status.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OptimizationStatusDto(
    @Json(name = "status")
    public val status: OptimizationStatus,
)
