/*
 * Item type with an id, a name and a description, all required strings mapped one-to-one to JSON
 * keys.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemTypeDto(
        @Json(name = "_id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "description")
        val description: String
)
