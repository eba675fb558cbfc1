/*
 * Parses a dispatcher contact from JSON in which only the id is required.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws JsonDataException when id is missing or null; absent name and phone
 * fields become null.
 */
@JsonClass(generateAdapter = true)
data class ContactDispatcherDto(@Json(name = "id") val id: String,
                                @Json(name = "firstName") val firstName: String? = null,
                                @Json(name = "lastName") val lastName: String? = null,
                                @Json(name = "phoneNumber") val phoneNumber: String? = null)
