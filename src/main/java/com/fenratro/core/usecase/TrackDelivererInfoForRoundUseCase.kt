/*
 * Collects a deliverer's location points for a round, drops points that imply an implausible
 * speed, and uploads the rest in batches. Each invoke call checks the point against the last
 * accepted point of the same round, wraps it with user, platform and device ids, and writes it
 * into a state flow. A job started once by initialize reads that flow through TimedChunkFlow at a
 * remote-configured interval and passes each non-empty batch to track. Track groups the batch by
 * user, platform and round, splits the locations into chunks and sends each chunk, handing chunks
 * that failed on connectivity to the syncer.
 */
package com.fenratro.core.usecase

import androidx.lifecycle.LifecycleCoroutineScope
import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.api.GetDeviceIdentifierUseCase
import com.fenratro.core.model.roundtrack.CurrentLocationInfo
import com.fenratro.core.model.roundtrack.Key
import com.fenratro.core.model.roundtrack.RoundTrackInfo
import com.fenratro.core.repository.tracking.RoundTrackingRemoteSource
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.sync.Syncer
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.remoteconfig.services.RemoteConfigService
import com.fenratro.mobile.shared.util.TimedChunkFlow
import java.net.ConnectException
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn

class TrackDelivererInfoForRoundUseCase(
    private val preferenceManager: PreferenceManager,
    private val getDeviceIdentifierUseCase: GetDeviceIdentifierUseCase,
    private val userRepository: UserRepository,
    private val roundTrackingRemoteSource: RoundTrackingRemoteSource,
    private val syncer: Syncer,
    private val remoteConfigService: RemoteConfigService,
    private val logService: LogService,
) {

    /**
     * Starts as null, and the collector drops null entries, so this initial value never reaches
     * track; a later write replaces any value the collector has not yet taken, as with any state
     * flow.
     */
    private val roundTrackInfoFlow = MutableStateFlow<RoundTrackInfo?>(null)
    /**
     * Only checked for non-null, so once set, later initialize calls are ignored even if this job
     * has finished or been cancelled.
     */
    private var initializeJob: Job? = null

    /**
     * The last accepted point of the current round, used as the baseline for the speed check;
     * rejected points never replace it.
     */
    private var lastLocation: CurrentLocationInfo? = null
    /**
     * When a different round id arrives, the baseline is cleared so points are not compared across
     * rounds.
     */
    private var currentRoundId: String? = null

    fun initialize(scope: LifecycleCoroutineScope) {
        if (initializeJob != null) {
            return
        }
        initializeJob = scope.launch {
            val getLocationTrackingConfig = remoteConfigService.getLocationTrackingConfig()
            // The configured interval is in seconds and is read once when the job starts, e.g. 30
            // becomes 30000 ms.
            TimedChunkFlow(
                flow = roundTrackInfoFlow,
                interval = getLocationTrackingConfig.syncIntervalInSeconds * 1000L
            ).resultFlow
                .flowOn(Dispatchers.IO)
                .collect { roundTrackInfoList ->
                    val list = roundTrackInfoList.filterNotNullTo(ArrayList<RoundTrackInfo>())
                    if (list.isNotEmpty()) {
                        track(list)
                    }
                }
        }
    }

    /**
     * Every chunk is sent and its result logged independently, so one failing chunk does not stop
     * the chunks after it; nothing is returned to the caller.
     */
    private suspend fun track(roundTrackInfos: ArrayList<RoundTrackInfo>) {
        // The config is read again on every call, so batchSize follows the current remote value,
        // unlike the interval.
        val getLocationTrackingConfig = remoteConfigService.getLocationTrackingConfig()
        roundTrackInfos
            .groupBy { Key(userId = it.userId, platformId = it.platformId, roundId = it.roundId) }
            .forEach { (_, list) ->
                val currentRoundInfo = list.first()
                // The locations of one group are flattened in arrival order and cut into chunks,
                // e.g. 7 points with batchSize 3 give chunks of 3, 3 and 1; user, round, platform
                // and device ids come from the group's first entry.
                list.map { it.location }
                    .flatten()
                    .chunked(getLocationTrackingConfig.batchSize)
                    .forEach { chunkedLocations ->

                        val roundTrackInfo = RoundTrackInfo(
                            userId = currentRoundInfo.userId,
                            roundId = currentRoundInfo.roundId,
                            platformId = currentRoundInfo.platformId,
                            deviceId = currentRoundInfo.deviceId,
                            location = chunkedLocations
                        )

                        val trackingResult = try {
                            roundTrackingRemoteSource.track(roundTrackInfo)
                            ResultWrapper.Success(Unit)
                        } catch (cause: Throwable) {
                            // The first branch wins: a ServerCommunicationException whose cause is
                            // a ConnectException counts as a connection failure unless it is an
                            // InternalServerError.
                            when {
                                // Connection failures are handed to the syncer to retry later
                                cause is ConnectivityError
                                        || cause is ConnectException
                                        || (cause !is InternalServerError
                                        && cause is ServerCommunicationException
                                        && cause.cause is ConnectException) -> try {
                                    // A successful hand-off yields Success even though the chunk
                                    // was not sent yet.
                                    syncer.scheduleRoundInfoTracking(roundTrackInfo)
                                    ResultWrapper.Success(Unit)
                                } catch (cause: InternalServerError) {
                                    ResultWrapper.Exception(cause)
                                } catch (cause: ServerCommunicationException) {
                                    ResultWrapper.Exception(cause)
                                } catch (cause: DataLayerException) {
                                    ResultWrapper.Error(cause)
                                } catch (cause: Throwable) {
                                    ResultWrapper.Exception(cause)
                                }
                                // Server failures that are not connection problems are not
                                // retried; they only appear in the debug log below.
                                cause is InternalServerError
                                        || cause is ServerCommunicationException -> ResultWrapper.Exception(cause)
                                cause is DataLayerException -> ResultWrapper.Error(cause)
                                else -> ResultWrapper.Exception(cause)
                            }
                        }
                        logService.logDebug(
                            "TrackDeliverInfoForRoundUseCase",
                            "Tracking request result in location service: $trackingResult"
                        )
                    }
            }
    }

    suspend operator fun invoke(roundId: String, location: CurrentLocationInfo) {
        if (roundId != currentRoundId) {
            currentRoundId = roundId
            lastLocation = null
        }

        val previous = lastLocation
        if (previous != null) {
            val distance = calculateDistanceKm(
                previous.coords.latitude, previous.coords.longitude,
                location.coords.latitude, location.coords.longitude
            )
            // Whole seconds only, so points in the same second or out of order give zero or less,
            // skip the speed check and are accepted.
            val timeDiff = Duration.between(previous.timestamp, location.timestamp).seconds
            if (timeDiff > 0) {
                // E.g. 1 km covered in 10 s gives hours ≈ 0.00278 and about 360 km/h, so that
                // point is discarded.
                val hours = timeDiff / 3600.0
                val speedKmh = distance / hours
                // Points implying a speed above 200 km/h are treated as GPS noise
                if (speedKmh > 200.0) {
                    logService.logDebug(
                        "TrackDeliverInfoForRoundUseCase",
                        "Discarding GPS point (impossible speed): " +
                            "lat=${location.coords.latitude}, lon=${location.coords.longitude}"
                    )
                    // Returning before lastLocation is updated keeps the next point compared with
                    // the last accepted one.
                    return
                }
            }
        }
        lastLocation = location

        // The user is fetched on every accepted point to fill user and platform ids.
        val userId = preferenceManager.currentUserId
        val user = userRepository.get(userId)
        val roundInformation = RoundTrackInfo(
            userId = user.id,
            roundId = roundId,
            platformId = user.platform.id,
            deviceId = getDeviceIdentifierUseCase.getDeviceIdentifier(),
            location = listOf(location)
        )
        // Replaces the flow's value; the collector started by initialize picks it up at its next
        // interval.
        roundTrackInfoFlow.value = roundInformation
    }

    companion object {
        private const val EARTH_RADIUS_KM = 6371.0

        // Haversine great-circle distance between two coordinates
        private fun calculateDistanceKm(
            lat1: Double, lon1: Double,
            lat2: Double, lon2: Double
        ): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            // a is the squared half-chord between the points; with equal coordinates it is 0 and
            // the distance is 0.
            val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                    Math.sin(dLon / 2) * Math.sin(dLon / 2)
            val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
            // c is the central angle in radians, e.g. a one-degree latitude change along a
            // meridian gives about 111.2 km.
            return EARTH_RADIUS_KM * c
        }
    }

}
