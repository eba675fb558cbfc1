/*
 * Maps a hub whose JSON key "_id" is read into id; name is required, location may be null, and
 * contacts defaults to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HubDto(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "location") val location: LocationDto?,
    @Json(name = "contacts") val contacts: List<ContactDispatcherDto>? = null
)
