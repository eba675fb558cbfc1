/*
 * Holds one contact's optional name and phone, both defaulting to null, for Moshi-generated JSON
 * conversion.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundDtoContacts(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "phone")
    val phone: String? = null
)
