/*
 * Holds a parcel's contactless pin, read from JSON key "pin".
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParcelDtoContactless(
    @Json(name = "pin") val pin: String
)
