/*
 * Converts an optional DriverDto into a core Driver by copying its id, both names and picture, and
 * returns null when the DTO is null.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.DriverDto
import com.fenratro.core.model.Driver

object DriverMapper {
    fun toDriver(dto: DriverDto?): Driver? =
        dto?.let {
            Driver(
                id = it.id,
                lastName = it.lastName,
                firstName = it.firstName,
                picture = it.picture
            )
        }
}
