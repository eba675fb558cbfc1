/*
 * Wraps the list of parcels held under the JSON key "tasks".
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispatchDto(
    @Json(name = "tasks")
    val tasks: List<ParcelDto>
)
