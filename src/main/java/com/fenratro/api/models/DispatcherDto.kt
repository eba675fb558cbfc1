package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A dispatcher.
 *
 * @param id The dispatcher identifier.
 * @param lastName The dispatcher last name.
 * @param firstName The dispatcher first name.
 */
@JsonClass(generateAdapter = true)
public data class DispatcherDto(
    @Json(name = "id")
    public val id: String,
    @Json(name = "lastName")
    public val lastName: String,
    @Json(name = "firstName")
    public val firstName: String
)
