/*
 * Holds three required strings read from JSON, with id coming from the _id key.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseDto(
    @Json(name = "_id") val id: String,
    @Json(name = "uzrole") val uzrole: String,
    @Json(name = "platform") val platform: String
)
