/*
 * Holds a vehicle's id and name, read from the JSON keys "_id" and "name", both optional.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleDto(
    @Json(name = "_id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null
) {
}
