package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This object is used on on-site update requests
 * @param isCorrectAddress Pass false in this field if the address is incorrect
 */
@JsonClass(generateAdapter = true)
data class OnSiteUpdateRequestDto(
    @Json(name = "forced") val forced: Boolean,
    @Json(name = "geometry") val geometry: List<Double>? = null,
    @Json(name = "isCorrectAddress") val isCorrectAddress: Boolean? = null
)
