package com.fenratro.core.model

/**
 * The coordinates of a location as the server sends them (longitude, latitude); null when the
 * location has none.
 */
data class LocationCoordinates(
    val geometry: List<Double>?
)
