package com.fenratro.mobile.shared.util

/**
 * Holds a geographic point as latitude and longitude in degrees.
 */
data class LatLng(val latitude: Double, val longitude: Double)
