/*
 * Holds a driver's id, names and optional picture; the id property maps to the JSON key "_id".
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverDto(
    @Json(name = "_id")
    val id: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "picture")
    val picture: String? = null
)
