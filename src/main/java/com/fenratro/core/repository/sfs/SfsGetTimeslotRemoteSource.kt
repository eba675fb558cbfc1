/*
 * Fetches ship-from-store timeslots for a hub, a time window and an address. getTimeslots copies
 * the domain SfsTimeslotParam field by field into nested request DTOs and calls the API once. It
 * then maps each returned timeslot DTO to an SfsTimeslot, flattening the nested computing
 * information and constraints into one flat object.
 */
package com.fenratro.core.repository.sfs

import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.api.models.sfs.SfsAddressDto
import com.fenratro.api.models.sfs.SfsCoordinatesDto
import com.fenratro.api.models.sfs.SfsTimeSlotParamsDto
import com.fenratro.core.mappers.sfs.SfsTimeslotMapper
import com.fenratro.core.mappers.sfs.SfsTimeslotParamMapper
import com.fenratro.core.model.sfs.SfsTimeslot
import com.fenratro.core.model.sfs.SfsTimeslotParam

class SfsGetTimeslotRemoteSource(
    private val shipFromStoreApi: ShipFromStoreApi,
    mapper: SfsTimeslotMapper,
    paramMapper: SfsTimeslotParamMapper
) {

    /**
     * Suspends for a single API call, with no catch, so any exception from getSfsTimeslots reaches
     * the caller unchanged; an empty timeslot list in the response yields an empty result.
     */
    suspend fun getTimeslots(param: SfsTimeslotParam): List<SfsTimeslot> {
        // Builds the request by nesting the coordinates inside the address; hubId, start, stop and
        // endpoint pass through unchanged.
        val params = SfsTimeSlotParamsDto(
            hubId = param.hubId,
            start = param.start,
            stop = param.stop,
            address = SfsAddressDto(
                street = param.address.street,
                country = param.address.country,
                coordinates = SfsCoordinatesDto(
                    latitude = param.address.coordinates.latitude,
                    longitude = param.address.coordinates.longitude
                )
                ),
            endpoint = param.endpoint
        )
        // The whole request goes out in one call, and the response's timeslots list drives the
        // result one to one.
        val timeslotDto = shipFromStoreApi.getSfsTimeslots(params)

        // The result keeps the order and count of timeslotDto.timeslots. Capacity, serviceTime and
        // dimensions come from the nested constraints, while usedDimensions is read from the
        // timeslot itself rather than from internalComputingInformation.
        return timeslotDto.timeslots.map {
            // Without internalComputingInformation, every field read from it is null except
            // sourceTimeslotId, which falls back to an empty string.
            // Both dimension maps
            // are copied into new HashMaps, so later changes to the DTO maps do not reach the
            // result.
            SfsTimeslot(
                timeslotId = it.timeslotId,
                start = it.start,
                stop = it.stop,
                selected = it.isSelected,
                timeslotToDisplay = it.timeslotToDisplay,
                unavailableReason = it.internalComputingInformation?.unavailableReason,
                startsAfterCutoffTime = it.internalComputingInformation?.startsAfterCutoffTime,
                sourceTimeslotId = it.internalComputingInformation?.sourceTimeslotId ?: "",
                name = it.internalComputingInformation?.name,
                usedCapacity = it.internalComputingInformation?.usedCapacity,
                capacity = it.internalComputingInformation?.constraints?.capacity,
                usedServiceTime = it.internalComputingInformation?.usedServiceTime,
                serviceTime = it.internalComputingInformation?.constraints?.serviceTime,
                dimensions = it.internalComputingInformation?.constraints?.dimensions?.let { it1 ->
                    HashMap(
                        it1
                    )
                },
                usedDimensions = it.usedDimensions?.let { it1 ->
                    HashMap(
                        it1
                    )
                }
            )
        }
    }
}
