/*
 * Data class reporting transport document readiness with five required fields plus missingFields.
 * When its key is absent from JSON, missingFields falls back to an empty list.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundTransportDocumentReadinessDto(
    @Json(name = "enabled")
    val enabled: Boolean,

    @Json(name = "canStart")
    val canStart: Boolean,

    @Json(name = "canGenerate")
    val canGenerate: Boolean,

    @Json(name = "missingFields")
    val missingFields: List<TransportDocumentMissingField> = emptyList(),

    @Json(name = "allowSkip")
    val allowSkip: Boolean,

    @Json(name = "code")
    val code: TransportDocumentReadinessCode,
)
