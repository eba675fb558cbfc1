package com.fenratro.storage.entities

import com.fenratro.core.model.LocationCoordinates

/**
 * Every field except addressLines is nullable. addressLines may be empty.
 */
data class LocationEntity(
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
