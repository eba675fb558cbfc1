package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * FailedReasonDataDto
 *
 * @param reasonId Failed reason id
 * @param externalId Failed reason external id
 * @param picture Failed reason picture
 */
@JsonClass(generateAdapter = true)
data class FailedReasonDataDto(
    @Json(name = "reason") val reason: kotlin.String,

    /* Failed reason id */
    @Json(name = "reasonId") val reasonId: kotlin.String? = null,

    @Json(name = "custom") val custom: kotlin.String? = null,

    /* Failed reason external id */
    @Json(name = "externalId") val externalId: kotlin.String? = null,

    /* Failed reason picture */
    @Json(name = "picture") val picture: kotlin.String? = null
)
