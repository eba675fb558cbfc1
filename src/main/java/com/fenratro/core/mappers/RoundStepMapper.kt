/*
 * Builds a core RoundStep from a RoundStepDto. Scalar fields are copied directly, and the nested
 * requires, parcel and time window go to their own mappers. The conversion runs one way only.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.RoundStepDto
import com.fenratro.core.model.ChargingStation
import com.fenratro.core.model.RoundStep

object RoundStepMapper {

    fun toRoundStep(dto: RoundStepDto): RoundStep {
        // A null parcel or charging station in the DTO stays null. A charging station that is
        // present keeps only its address.
        return RoundStep(
            id = dto.id,
            coordinates = dto.coordinates,
            type = dto.type,
            travelTime = dto.travelTime,
            serviceTime = dto.serviceTime,
            violationTime = dto.violationTime,
            stopSequence = dto.stopSequence,
            travelDistance = dto.travelDistance,
            arriveTime = dto.arriveTime,
            departTime = dto.departTime,
            requires = RoundStepRequiresMapper.toRoundStepRequires(dto.requires),
            parcel = dto.parcel?.let(ParcelMapper::fromDto),
            taskId = dto.taskId,
            sequence = dto.sequence,
            timeWindow = TimeWindowMapper.toTimeWindow(dto.timeWindow),
            chargingStation = dto.chargingStation?.let { ChargingStation(it.address) },
            null
        )
    }
}
