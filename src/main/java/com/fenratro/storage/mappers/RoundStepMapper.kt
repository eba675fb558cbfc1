/*
 * Converts round steps between rows and the domain RoundStep. Reading needs a RoundStepWithParcel,
 * because ParcelMapper rebuilds the parcel from the relations loaded with the step. Step
 * requirements go through RoundStepRequiresMapper in both directions. Writing takes the round id
 * from the caller and leaves the parcel out of the row.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.ChargingStation
import com.fenratro.core.model.RoundStep
import com.fenratro.storage.entities.RoundStepEntity
import com.fenratro.storage.entities.RoundStepWithParcel

object RoundStepMapper {

    /**
     * id and type come from the entity's id and type. The parcel is built from the parcel relations
     * loaded with the step.
     */
    fun toRoundStep(parcel: RoundStepWithParcel): RoundStep {
        return with(parcel.roundStepEntity) {
            // A stored charging address becomes a ChargingStation holding only that address; with
            // no address the station is null. A null requires stays null.
            RoundStep(
                id = id,
                coordinates = coordinates,
                type = type,
                travelTime = travelTime,
                serviceTime = serviceTime,
                violationTime = violationTime,
                stopSequence = stopSequence,
                travelDistance = travelDistance,
                arriveTime = arriveTime,
                departTime = departTime,
                requires = requires?.let {
                    RoundStepRequiresMapper.toRoundStepRequires(it)
                },
                parcel = ParcelMapper.toParcel(parcel.parcelWithRelations),
                taskId = taskId,
                sequence = sequence,
                timeWindow = timeWindow,
                chargingStation = chargingAddress?.let { ChargingStation(address = it) },
                chargingState = chargingState
            )
        }
    }

    fun toRoundStepEntity(step: RoundStep, roundId: String) = with(step) {
        // Only the address of the charging station is kept, and roundId links the row to its
        // round.
        RoundStepEntity(
            id = id,
            coordinates = coordinates,
            type = type,
            travelTime = travelTime,
            serviceTime = serviceTime,
            violationTime = violationTime,
            stopSequence = stopSequence,
            travelDistance = travelDistance,
            arriveTime = arriveTime,
            departTime = departTime,
            requires = requires?.let {
                RoundStepRequiresMapper.toRoundStepRequiresEntity(it)
            },
            taskId = taskId,
            sequence = sequence,
            timeWindow = timeWindow,
            roundId = roundId,
            chargingAddress = chargingStation?.address,
            chargingState = chargingState
        )
    }
}
