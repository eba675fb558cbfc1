/*
 * Converts a round between its stored rows and the domain Round. toRound reads the round row, its
 * hub with contacts, its step rows and its log rows. RoundStepMapper turns the steps into
 * RoundSteps with their parcels, and the logs are built inline. toRoundEntity goes back to a
 * single round row. It keeps only the hub id and does not include steps, logs or hub contacts.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.DispatcherSignature
import com.fenratro.core.model.Hub
import com.fenratro.core.model.HubContact
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundLog
import com.fenratro.core.model.RoundRequires
import com.fenratro.core.model.RoundRequiresScanHub
import com.fenratro.core.model.RoundVehicle
import com.fenratro.core.model.UpdatedRoundLogBy
import com.fenratro.storage.entities.DispatcherSignatureEntity
import com.fenratro.storage.entities.RoundEntity
import com.fenratro.storage.entities.RoundRequiresEntity
import com.fenratro.storage.entities.RoundVehicleEntity
import com.fenratro.storage.entities.RoundWithRelations

object RoundMapper {

    fun toRound(relations: RoundWithRelations): Round {
        // Bare names below read the round row; hub, steps and logs come from relations.
        return with(relations.roundEntity) {
            // Round is built by position, and its argument order differs from RoundEntity's
            // (scanDeactivated, senders and metadata sit elsewhere there). Each call must follow
            // its own constructor.
            Round(
                id,
                status,
                name,
                encodedPath,
                orderCount,
                totalTime,
                totalDistance,
                startTime,
                endTime,
                picture,
                relations.hubEntity.let {
                    // The hub is read without a null check. Its location goes through
                    // LocationMapper, and each contact keeps its id, names and phone number.
                    Hub(
                        it.hubEntity.id,
                        it.hubEntity.name,
                        LocationMapper.toLocation(it.hubEntity.location),
                        it.hubContactEntities.map { hubContactEntity ->
                            HubContact(
                                hubContactEntity.id,
                                hubContactEntity.firstName,
                                hubContactEntity.lastName,
                                hubContactEntity.phoneNumber
                            )
                        }
                    )
                },
                relations.roundStepEntities.map { roundStepEntity ->
                    RoundStepMapper.toRoundStep(roundStepEntity)
                },
                with(requires) {
                    // The row keeps hub scan start and end as flat values, which are nested here
                    // into RoundRequiresScanHub.
                    RoundRequires(
                        dispatcherSignature,
                        RoundRequiresScanHub(
                            scanHubStart,
                            scanHubEnd
                        )
                    )
                },
                scanDeactivated,
                dispatcherSignature?.let { DispatcherSignature(it.fileName) },
                relations.logEntities.map { logEntity ->
                    RoundLog(
                        logEntity.to,
                        logEntity.id,
                        logEntity.by?.let {
                            // A log with no author keeps a null author; this is the reverse of
                            // RoundLogMapper without the round id.
                            UpdatedRoundLogBy(
                                it.id,
                                it.firstName,
                                it.lastName
                            )
                        },
                        logEntity.time
                    )
                },
                platform,
                associated,
                associatedName,
                senders,
                dimensions,
                metadata,
                vehicle?.let {
                    // Only the vehicle name is stored; a null vehicle stays null.
                    RoundVehicle(it.name)
                }
            )
        }
    }

    fun toRoundEntity(round: Round) = with(round) {
        // From the hub only hub.id is kept, and an empty list is passed after the dispatcher
        // signature.
        RoundEntity(
            id,
            status,
            name,
            encodedPath,
            orderCount,
            totalTime,
            totalDistance,
            startTime,
            endTime,
            picture,
            hub.id,
            with(requires) {
                // The nested scan hub pair is flattened back into start and end on the row.
                RoundRequiresEntity(
                    dispatcherSignature,
                    scanHub.start,
                    scanHub.end
                )
            },
            dispatcherSignature?.let {
                // Only the signature file name is stored; no signature gives null.
                DispatcherSignatureEntity(it.fileName)
            },
            listOf(),
            platform,
            associated,
            associatedName,
            scanDeactivated,
            dimensions,
            vehicle?.let {
                RoundVehicleEntity(it.name)
            },
            metadata,
            senders
        )
    }
}
