/*
 * Checked position, latitude first, unlike the domain list's longitude-first order.
 */
package com.fenratro.feature.charging.presentation

data class UiCoordinates(
    val latitude: Double,
    val longitude: Double,
)
