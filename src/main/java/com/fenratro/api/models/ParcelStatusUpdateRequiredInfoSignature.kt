/*
 * Signature payload of three required non-null strings, mapped by Moshi to JSON keys of the same
 * names.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParcelStatusUpdateRequiredInfoSignature(
    @Json(name = "data")
    val data: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "fileName")
    val fileName: String,
)
