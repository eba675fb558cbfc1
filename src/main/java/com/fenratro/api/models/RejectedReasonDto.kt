/*
 * Moshi model of a rejection reason: the JSON key "_id" maps to id, alongside a name and a list of
 * language and text descriptions.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RejectedReasonDto(
    @Json(name = "_id") val id: String,
    @Json(name = "description") val `description`: List<RejectedReasonDescriptionDto>,
    @Json(name = "name") val name: String,
)
