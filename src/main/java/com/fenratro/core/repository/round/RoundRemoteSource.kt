/*
 * Turns round-related calls on the mission API into core models such as RoundSummary,
 * FetchedRound, Round and RoundDashboardPreview. Each method makes one API request and maps its
 * result inline, through RoundMapper or through the object mappers for drivers, hubs and steps.
 * The class keeps no state between calls, so methods can be called in any order. Starting a round
 * is the one call that turns a specific API failure into a result value. All other failures
 * propagate to the caller unchanged.
 */
package com.fenratro.core.repository.round

import com.halcyonmobile.errorhandlerrest.exception.ApiError
import com.fenratro.api.apis.MissionApi
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.AssignRoundRequestDto
import com.fenratro.api.models.DispatcherSignatureUpdateRequestDto
import com.fenratro.api.models.DispatcherSignatureUpdateRequestDtoSignature
import com.fenratro.api.models.FailedReasonDataDto
import com.fenratro.api.models.OneOfRoundBaseDtoOrRoundDashboardPreviewDto
import com.fenratro.api.models.RoundStatus
import com.fenratro.api.models.UpdateRoundRequestDto
import com.fenratro.core.mappers.DriverMapper
import com.fenratro.core.mappers.HubMapper
import com.fenratro.core.mappers.RoundDashboardPreviewMapper
import com.fenratro.core.mappers.RoundMapper
import com.fenratro.core.mappers.RoundStepMapper
import com.fenratro.core.model.Battery
import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.FetchedRound
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundDashboardPreview
import com.fenratro.core.model.RoundDashboardStep
import com.fenratro.core.model.RoundSummary
import com.fenratro.core.model.Vehicle
import java.time.OffsetDateTime

class RoundRemoteSource(
    private val api: MissionApi,
    private val roundMapper: RoundMapper,
    mapper: RoundDashboardPreviewMapper
) {

    suspend fun assignRound(roundId: String) {
        val request = AssignRoundRequestDto(roundId)
        api.assignRound(roundId, request)
    }

    /**
     * Each available round becomes a RoundSummary. totalTime is widened to Long, and the hub DTO
     * is converted through HubMapper.
     */
    suspend fun getAvailableRoundsForDay(day: OffsetDateTime) = api.getAvailableRounds(day).map {
        RoundSummary(
            id = it.id,
            status = it.status,
            name = it.name,
            orderCount = it.orderCount,
            totalTime = it.totalTime.toLong(),
            totalDistance = it.totalDistance,
            startTime = it.startTime,
            endTime = it.endTime,
            picture = it.picture,
            hub = HubMapper.toHub(it.hub)
        )
    }

    /**
     * Asks the API for the driver's rounds on the given day, excluding the given status. It
     * returns only their ids.
     */
    suspend fun getDriverRoundsWithDifferentStatusThan(
        driverId: String,
        day: OffsetDateTime,
        status: RoundStatus
    ) =
        api.getRounds(
            date = day,
            driver = driverId,
            noStatus = status
        ).run {
            val ids = mutableListOf<String>()
            // The response mixes two round shapes, and both carry an id. Entries that failed to
            // parse as either shape (InvalidData) add nothing, so the list can be shorter than the
            // response.
            forEach {
                when (it) {
                    is OneOfRoundBaseDtoOrRoundDashboardPreviewDto.RoundBase -> ids.add(it.value.id)
                    is OneOfRoundBaseDtoOrRoundDashboardPreviewDto.RoundDashboardPreview -> ids.add(
                        it.value.id
                    )
                    is OneOfRoundBaseDtoOrRoundDashboardPreviewDto.InvalidData -> null
                }
            }
            ids
        }

    /**
     * driver and stops stay null when the API omits them, instead of being replaced by defaults.
     */
    suspend fun getReceivedRound(id: String) = api.getFetchedRound(id).run {
        FetchedRound(
            id = this.id,
            name = name,
            driver = driver?.let { DriverMapper.toDriver(it) },
            stops = stops?.map {
                RoundStepMapper.toRoundStep(it)
            }
        )

    }

    /**
     * getRound and getRounds share roundMapper.toRound, so driver rounds come out in the same
     * Round shape whether fetched singly or as a list.
     */
    suspend fun getRound(id: String): Round = api.getDriverRound(id).run {
        roundMapper.toRound(this)
    }

    suspend fun getRounds() = api.getDriverRounds().map {
        roundMapper.toRound(it)
    }

    /**
     * Fetches one page of at most 10 rounds for the dashboard.
     */
    suspend fun getRoundsForDashboard(
        date: OffsetDateTime,
        search: String?,
        page: Int,
        statuses: String?
    ) =
        api.getRounds(date = date, activity = search, page = page, pageSize = 10, hub = statuses)
            .filterIsInstance<OneOfRoundBaseDtoOrRoundDashboardPreviewDto.RoundDashboardPreview>()
            .map {
                // Nested DTOs are copied field by field. batteryInfo is present only when both
                // lastTrackingInfo and its battery exist.
                RoundDashboardPreview(
                    id = it.value.id,
                    status = it.value.status,
                    name = it.value.name,
                    orderCount = it.value.orderCount,
                    totalTime = it.value.totalTime,
                    totalDistance = it.value.totalDistance,
                    startTime = it.value.startTime,
                    endTime = it.value.endTime,
                    picture = it.value.picture,
                    updated = it.value.updated,
                    hub = it.value.hub,
                    driver = it.value.driver?.let { dto -> DriverMapper.toDriver(dto) },
                    vehicle = it.value.vehicle?.let { vehicle -> Vehicle(vehicle.id, vehicle.name) },
                    stops = it.value.stops?.map { stop ->
                        RoundDashboardStep(
                            id = stop.id,
                            status = stop.status,
                            parcel = stop.parcel
                        )
                    },
                    batteryInfo = it.value.lastTrackingInfo?.battery?.let { battery ->
                        Battery(
                            level = battery.level,
                            isCharging = battery.isCharging
                        )
                    }
                )
            }

    suspend fun deleteRound(id: String) {
        api.confirmRound(id)
    }

    /**
     * Sets the round to ONGOING and returns Started with the updated round. A rejection whose body
     * carries one of two listed error codes returns RefusedByTransportDocument instead of
     * throwing.
     */
    suspend fun startRound(id: String, attributes: Map<String, Any>?, isAutoSyncOn: Boolean): RoundStartResponse = try {
        api.updateRound(
            id,
            status = RoundStatus.ONGOING,
            updateRoundRequestDto = UpdateRoundRequestDto(
                metadata = attributes ?: mapOf(),
                skipDigitalTransportDocument = if (isAutoSyncOn) true else null
            ),
            barcode = ""
        ).run {
            RoundStartResponse.Started(roundMapper.toRound(this))
        }
    } catch (throwable: Throwable) {
        // The safe casts make any non-ApiError, or an error body of another type, fall through to
        // the rethrow below.
        val errorResponse = (throwable as? ApiError)?.errorBody as? ApiErrorResponse

        errorResponse?.let {
            if (listOf("081-007", "081-008").contains(it.code)) {
                return RoundStartResponse.RefusedByTransportDocument
            }
        }
        throw throwable
    }

    /**
     * The request is chosen by whether failedReason is given. With a reason, a failure block is
     * attached. Without one, only metadata and the barcode are sent. Both paths map the reply
     * through roundMapper.
     */
    suspend fun updateRound(
        id: String, status: RoundStatus,
        attributes: Map<String, Any>? = null,
        failedReason: FailedReason? = null,
        certificateOfDeposit: String? = null,
        podSignatureDataURL: String? = null,
        signatureDataURL: String? = null
    ) = failedReason?.let {
        api.updateRound(
            id,
            status,
            UpdateRoundRequestDto(
                metadata = attributes ?: mapOf(),
                failed = FailedReasonDataDto(
                    reasonId = if (it.id == "custom") null else it.id,
                    reason = it.name,
                    custom = certificateOfDeposit,
                    externalId = it.externalId,
                    picture = podSignatureDataURL
                )
            ),
            signatureDataURL.orEmpty()
        ).run { roundMapper.toRound(this) }
    } ?: api.updateRound(
        id,
        status,
        updateRoundRequestDto = UpdateRoundRequestDto(
            metadata = attributes ?: mapOf()
        ),
        barcode = signatureDataURL.orEmpty()
    ).run {
        roundMapper.toRound(this)
    }


    suspend fun updateDispatcherSignature(
        roundId: String,
        dataUrl: String,
        route: String,
        rn: String?
    ) {
        // The data URL, the rn value and the route are packed into one signature object as its
        // data, dispatcher and fileName fields.
        api.updateDispatcherSignature(
            roundId, DispatcherSignatureUpdateRequestDto(
                signature = DispatcherSignatureUpdateRequestDtoSignature(
                    `data` = dataUrl,
                    dispatcher = rn,
                    fileName = route
                )
            )
        )
    }
}
