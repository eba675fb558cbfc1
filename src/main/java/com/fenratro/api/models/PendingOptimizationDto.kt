/*
 * Pending optimisation reference, read from and written to the JSON key jobId.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingOptimizationDto(
    @Json(name = "jobId")
    val optimisationId: String,
)
