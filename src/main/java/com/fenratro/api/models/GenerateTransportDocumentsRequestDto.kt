/*
 * Request body carrying one required requestId string, mapped to JSON by Moshi.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateTransportDocumentsRequestDto(
    @Json(name = "requestId") val requestId: String
)
