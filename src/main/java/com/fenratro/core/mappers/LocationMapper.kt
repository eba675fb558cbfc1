/*
 * Converts locations between the API LocationDto and the core Location model in both directions,
 * field by field. Address fields are copied straight across. The DTO's nested location corresponds
 * to the core model's locationCoordinates, and on each side it wraps only the geometry value.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.LocationCoordinatesDto
import com.fenratro.api.models.LocationDto
import com.fenratro.core.model.Location
import com.fenratro.core.model.LocationCoordinates

object LocationMapper {
    /**
     * Takes and returns nullable values: a null DTO gives null, and null coordinates stay null
     * rather than becoming an empty LocationCoordinates.
     */
    fun toLocation(dto: LocationDto?): Location? =
        dto?.let {
            Location(
                addressLines = it.addressLines,
                street = it.street,
                number = it.number,
                address = it.address,
                city = it.city,
                zip = it.zip,
                country = it.country,
                building = it.building,
                locationCoordinates = it.location?.let { locationCoordinates ->
                    LocationCoordinates(
                        geometry = locationCoordinates.geometry
                    )
                }
            )
        }

    /**
     * Requires a non-null Location and mirrors toLocation, so a round trip keeps every field,
     * including the geometry.
     */
    fun toLocationDto(location: Location): LocationDto {
        return LocationDto(
            addressLines = location.addressLines,
            street = location.street,
            number = location.number,
            address = location.address,
            city = location.city,
            zip = location.zip,
            country = location.country,
            building = location.building,
            location = location.locationCoordinates?.let {
                LocationCoordinatesDto(
                    geometry = it.geometry,
                )
            }
        )
    }
}
