/*
 * Describes an address as a list of address lines plus optional parts and coordinates.
 */
package com.fenratro.storage.entities

import com.fenratro.core.model.LocationCoordinates

/**
 * Only addressLines is non-null, and it may still be empty; every other part, including the
 * coordinates, can be null when unknown.
 */
data class LocationEntity(
    @JvmField val addressLines: List<String>,
    @JvmField val street: String?,
    @JvmField val number: String?,
    @JvmField val address: String?,
    @JvmField val city: String?,
    @JvmField val zip: String?,
    @JvmField val country: String?,
    @JvmField val building: String?,
    @JvmField val locationCoordinates: LocationCoordinates?
)
