/*
 * Round update request: a required metadata map of arbitrary JSON values, plus optional failure
 * details and an optional boolean flag, both defaulting to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRoundRequestDto(
    @Json(name = "metadata")
    val metadata: Map<String, Any>,
    @Json(name = "failed")
    val failed: FailedReasonDataDto? = null,
    @Json(name = "skipDigitalTransportDocument")
    val skipDigitalTransportDocument: Boolean? = null,
)
