/*
 * Converts a round DTO into the core Round model in one expression. Simple fields are copied,
 * times are put at the UTC offset, and the hub and each stop are handed to HubMapper and
 * RoundStepMapper. Nested DTOs for requirements, senders, dimensions, metadata, vehicle and logs
 * become core objects. Log authors, which can arrive in several shapes, are reduced to an optional
 * UpdatedRoundLogBy. The object keeps no state.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.OneOfLogResponseByIdOrObjectDto
import com.fenratro.api.models.RoundDto
import com.fenratro.core.model.DispatcherSignature
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundDimensions
import com.fenratro.core.model.RoundLog
import com.fenratro.core.model.RoundMetadata
import com.fenratro.core.model.RoundReference
import com.fenratro.core.model.RoundRequires
import com.fenratro.core.model.RoundRequiresScanHub
import com.fenratro.core.model.RoundSenders
import com.fenratro.core.model.RoundVehicle
import com.fenratro.core.model.UpdatedRoundLogBy

import java.time.ZoneOffset

object RoundMapper {

    fun toRound(dto: RoundDto): Round {
        val id = dto.id
        val status = dto.status
        // totalTime is widened to Long. startTime and endTime keep their instant but are
        // re-expressed at the UTC offset, so a time of 10:00 in a +02:00 zone becomes 08:00 with
        // offset Z. A null stops, dispatcherSignature or vehicle stays null, while a null senders
        // list becomes empty. Inside the stops and metadata lambdas, the name dto refers to the
        // element, not the round.
        return Round(
            id = id,
            status = status,
            name = dto.name,
            encodedPath = dto.encodedPath,
            orderCount = dto.orderCount,
            totalTime = dto.totalTime.toLong(),
            totalDistance = dto.totalDistance,
            startTime = dto.startTime.toInstant().atOffset(ZoneOffset.UTC),
            endTime = dto.endTime.toInstant().atOffset(ZoneOffset.UTC),
            picture = dto.picture,
            hub = HubMapper.toHub(dto = dto.hub),
            stops = dto.stops?.map { dto -> RoundStepMapper.toRoundStep(dto) },
            requires = RoundRequires(
                dispatcherSignature = dto.requires.dispatcherSignature,
                scanHub = RoundRequiresScanHub(
                    start = dto.requires.scanHub.start,
                    end = dto.requires.scanHub.end
                )
            ),

            scanDeactivated = dto.scanDeactivated,
            dispatcherSignature = dto.dispatcherSignature?.let { DispatcherSignature(it.fileName) },
            logs = dto.log.map { logResponseDto ->
                val field = logResponseDto.to
                val logId = logResponseDto.id
                // The author arrives as a bare user id, a full user object, invalid data or null.
                // A bare id produces an author whose firstName and lastName are null, because no
                // names are available.
                val options = logResponseDto.by

                // Invalid or missing author data leaves the log entry without an author
                val by = when (options) {
                    OneOfLogResponseByIdOrObjectDto.InvalidData -> null
                    is OneOfLogResponseByIdOrObjectDto.UserId -> UpdatedRoundLogBy(
                        id = options.value,
                        firstName = null,
                        lastName = null
                    )

                    is OneOfLogResponseByIdOrObjectDto.UserInfo -> UpdatedRoundLogBy(
                        id = options.value.id,
                        firstName = options.value.firstName,
                        lastName = options.value.lastName
                    )

                    // With no else branch, this when expression relies on the listed cases, null
                    // included, covering every value of the author field.
                    null -> null
                }
                // The backticks are needed because when is a Kotlin keyword. The log time is
                // passed on unchanged, unlike the round's start and end times.
                val time = logResponseDto.`when`

                // Produces one RoundLog per log entry, in the DTO order.
                RoundLog(
                    to = field,
                    id = logId,
                    by = by,
                    time = time
                )
            },

            platform = dto.platform,
            associated = dto.associated,
            associatedName = dto.associatedName,

            senders = dto.senders?.map { senderDto ->
                RoundSenders(
                    reference = senderDto.reference
                        ?.let { refDto ->
                            RoundReference(
                                id = refDto.id,
                                barcodeRule = refDto.barcodeRule,
                                groupBarcodeRule = refDto.groupBarcodeRule
                            )
                        },
                    name = senderDto.name
                )
            } ?: emptyList(),
            dimensions = dto.dimensions.map { dimensionsDto ->
                RoundDimensions(
                    dimensionsDto.description,
                    dimensionsDto.value,
                    dimensionsDto.unit
                )
            },
            metadata = dto.metadata.map { dto ->
                RoundMetadata(
                    description = dto.description,
                    value = dto.value
                )
            },
            vehicle = dto.vehicle?.let { RoundVehicle(it.name) }
        )
    }
}
