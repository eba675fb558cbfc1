/*
 * Response carrying one required subscriptionKey string, mapped to JSON by Moshi.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HereWeGoActivationResponseDto(
    @Json(name = "subscriptionKey") val subscriptionKey: String
)
