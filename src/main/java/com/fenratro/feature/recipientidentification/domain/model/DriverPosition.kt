/*
 * Holds one position fix: coordinates, altitude, heading, accuracy and speed.
 */
package com.fenratro.feature.recipientidentification.domain.model

data class DriverPosition(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val heading: Double,
    val accuracy: Double,
    val speed: Double,
)
