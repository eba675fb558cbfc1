package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user role with the privileges it grants; privileges the app does not know read as IRRELEVANT.
 */
@JsonClass(generateAdapter = true)
data class RoleDto(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "privileges") val privileges: List<Privilege>,
)
