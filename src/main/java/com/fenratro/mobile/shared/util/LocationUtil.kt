/*
 * Converts coordinate lists to LatLng, checks HERE SDK coordinates for valid degree ranges, and
 * computes great-circle distance with the haversine formula.
 */
package com.fenratro.mobile.shared.util

import com.here.sdk.core.GeoCoordinates
import java.lang.Math.toRadians
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

fun toLatLng(location: List<Number>): LatLng? {
    // The list is read as longitude first, then latitude, so [24.0, 45.0] gives latitude 45 and
    // longitude 24. Any other size gives null.
    return if (location.size == 2) LatLng(location[1].toDouble(), location[0].toDouble()) else null
}

fun GeoCoordinates.isValidCoordinates(): Boolean {
    return longitude in -180.0..180.0 && latitude in -90.0..90.0
}

fun LatLng.distanceBetween(to: LatLng): Double {
    val radius = 6371009.0 // earth radius in meters

    val lat1 = toRadians(latitude)
    val lng1 = toRadians(longitude)
    val lat2 = toRadians(to.latitude)
    val lng2 = toRadians(to.longitude)

    val dLat = lat1 - lat2
    val dLng = lng1 - lng2

    val sinDLat = sin(dLat / 2)
    val sinDLng = sin(dLng / 2)

    // The haversine term. For two identical points it is 0, so the distance is 0.
    val a = sinDLat * sinDLat + sinDLng * sinDLng * cos(lat1) * cos(lat2)
    val c = 2 * asin(sqrt(a))

    return radius * c
}
