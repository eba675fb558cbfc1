/*
 * Turns an optional ContactDto into the core Contact model. The nested building access details are
 * rebuilt as a core BuildingInfo, and the phone fields are copied unchanged.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.ContactDto
import com.fenratro.core.model.BuildingInfo
import com.fenratro.core.model.Contact

object ContactMapper {
    fun toContact(dto: ContactDto?): Contact? {
        // A null DTO yields a null Contact, so callers must handle that case; a null buildingInfo
        // likewise stays null.
        return dto?.let {
            Contact(
                name = it.name,
                person = it.person,
                buildingInfo = it.buildingInfo?.let { buildingInfo ->
                    BuildingInfo(
                        floor = buildingInfo.floor,
                        hasElevator = buildingInfo.hasElevator,
                        hasInterphone = buildingInfo.hasInterphone,
                        digicode1 = buildingInfo.digicode1,
                        interphoneCode = buildingInfo.interphoneCode,
                        digicode2 = buildingInfo.digicode2
                    )
                },
                phone = it.phone,
                extraPhones = it.extraPhones
            )
        }
    }
}
