/*
 * Holds a location reading of six required doubles, mapped to JSON by a Moshi adapter.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentCoordinates(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val speed: Double,
    val accuracy: Double,
    val heading: Double,
)
