/*
 * Converts locations between the core Location model and LocationEntity, copying the same nine
 * fields in both directions. The read side needs a stored entity, while the write side also
 * accepts null.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.Location
import com.fenratro.storage.entities.LocationEntity

object LocationMapper {

    /**
     * Copies each field unchanged.
     */
    fun toLocation(location: LocationEntity) = with(location) {
        Location(
            addressLines = addressLines,
            street = street,
            number = number,
            address = address,
            city = city,
            zip = zip,
            country = country,
            building = building,
            locationCoordinates = locationCoordinates,
        )
    }

    /**
     * A null location is never stored as null. It becomes an entity with an empty addressLines
     * list and every other field null, so callers always get a value to embed.
     */
    fun toEntity(location: Location?): LocationEntity {
        val emptyLocation = LocationEntity(
            addressLines = emptyList(),
            street = null,
            number = null,
            address = null,
            city = null,
            zip = null,
            country = null,
            building = null,
            locationCoordinates = null,
        )

        // A non-null location is copied field by field. emptyLocation is built on every call but
        // is returned only when location is null.
        return location?.let {
            LocationEntity(
                addressLines = it.addressLines,
                street = it.street,
                number = it.number,
                address = it.address,
                city = it.city,
                zip = it.zip,
                country = it.country,
                building = it.building,
                locationCoordinates = it.locationCoordinates,
            )
        } ?: emptyLocation
    }
}
