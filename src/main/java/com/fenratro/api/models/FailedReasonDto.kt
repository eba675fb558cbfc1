package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * FailedReasonDto
 *
 * @param id Failed reason id
 * @param name Failed reason name
 * @param externalId Failed reason external id
 */
@JsonClass(generateAdapter = true)
data class FailedReasonDto(
    /* Failed reason id */
    @Json(name = "_id") val id: kotlin.String,

    @Json(name = "description") val description: kotlin.collections.List<FailedReasonDescriptionDto>,

    /* Failed reason name */
    @Json(name = "name") val name: kotlin.String,

    /* Failed reason external id */
    @Json(name = "externalId") val externalId: kotlin.String? = null,

    @Json(name = "scopes") val scopes: kotlin.collections.List<ServiceType>? = null
)
