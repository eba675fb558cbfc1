/*
 * Builds a core Hub from a HubDto, using LocationMapper for the location and mapping each contact.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.HubDto
import com.fenratro.core.model.Hub
import com.fenratro.core.model.HubContact

object HubMapper {
    /**
     * Null contact names or phone numbers become empty strings; a null DTO still yields a Hub,
     * with an empty id and name.
     */
    fun toHub(dto: HubDto?): Hub =
        if (dto != null) Hub(
            id = dto.id,
            name = dto.name,
            location = LocationMapper.toLocation(dto.location),
            contacts = dto.contacts
                ?.map { HubContact(it.id, it.firstName.orEmpty(), it.lastName.orEmpty(), it.phoneNumber.orEmpty()) }
        )
        else Hub(id = "", name = "", location = null, contacts = null)
}
