/*
 * Holds two required strings; the second maps from the hyphenated JSON key google-restricted.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsConfigDto(
    val google: String,
    @Json(name = "google-restricted")
    val googleRestricted: String
)
