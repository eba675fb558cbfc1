/*
 * Describes the user JSON as an immutable data class whose @Json names map keys such as _id to
 * properties, and asks Moshi to build an adapter for it.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(
    @Json(name = "_id") val id: String,
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "language") val language: Language,
    @Json(name = "rating") val rating: RatingDto,
    @Json(name = "uzrole") val uzrole: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "unavailable") val unavailable: Boolean,
    @Json(name = "picture") val picture: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "timesheet") val timesheet: TimesheetDto? = null,
    @Json(name = "collectionPoints") val collectionPoints: List<String>? = null,
    val client: String?
)
