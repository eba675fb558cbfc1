/*
 * Address given as lines and separate nullable parts, with optional coordinates.
 */
package com.fenratro.core.model

data class Location(
    val addressLines: List<String>,
    val street: String?,
    val number: String?,
    val address: String?,
    val city: String?,
    val zip: String?,
    val country: String?,
    val building: String?,
    val locationCoordinates: LocationCoordinates?
)
