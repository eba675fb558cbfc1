/*
 * Holds a latitude and longitude pair, both required doubles.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCoordinatesDto(
    val latitude: Double,
    val longitude: Double
)
