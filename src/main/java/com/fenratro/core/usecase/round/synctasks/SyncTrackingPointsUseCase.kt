/*
 * Uploads round-tracking payloads saved on the device and removes them once the server accepts
 * them. invoke loads pending ROUND_TRACK payloads. groupTrackingPointsPerRound parses them through
 * parsePayloads and groups them by user, platform and round. Each group is split into chunks of
 * the configured batch size, and each chunk's locations are merged into one request.
 * sendTrackingPoints sends that request through the request handler and records attempt
 * statistics. deletePayloads removes a chunk only after it succeeds, and the first failure ends
 * the run, leaving that chunk and any later ones stored.
 */
package com.fenratro.core.usecase.round.synctasks

import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.model.roundtrack.Key
import com.fenratro.core.model.roundtrack.RoundTrackInfo
import com.fenratro.core.repository.tracking.RoundTrackingRemoteSource
import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.remoteconfig.services.RemoteConfigService
import com.fenratro.mobile.shared.util.RequestHandler
import java.util.concurrent.CancellationException

/**
 * This use-case is responsible for sending tracking points marked as to be synced.
 * All payloads with the `SyncRequestType#ROUND_TRACK` from `SyncPayloadLocalSource` will be fetched,
 * parsed, grouped per round and sent to the server in batches. Once a batch is successfully
 * handled by the server, its payloads are deleted.
 */
class SyncTrackingPointsUseCase(
    private val syncPayloadLocalSource: SyncPayloadLocalSource,
    private val syncPayloadService: SyncPayloadService,
    private val roundTrackingRemoteSource: RoundTrackingRemoteSource,
    private val requestHandler: RequestHandler,
    private val remoteConfigService: RemoteConfigService,
    private val analyticsService: AnalyticsService,
    private val logService: LogService,
) {

    /**
     * Keeps the stored payload id next to its parsed data, so a chunk can be deleted after it is
     * sent.
     */
    private data class RoundTrackInfoPayload(
        val payloadId: String,
        val roundTrackInfo: RoundTrackInfo,
    )

    /**
     * Returns true when nothing is pending or every chunk was sent, and false at the first failed
     * chunk. For example, with batch size 3 and five payloads for one round, two requests go out:
     * one with three payloads merged and one with two. config.batchSize must be positive, because
     * chunked rejects zero or less.
     */
    suspend operator fun invoke(): Boolean {
        val payloads =
            syncPayloadLocalSource.getByType(SyncRequestType.ROUND_TRACK)

        if (payloads.isEmpty()) return true

        val config = remoteConfigService.getLocationTrackingConfig()

        groupTrackingPointsPerRound(payloads).values.forEach { trackingData ->
            trackingData.chunked(config.batchSize).forEach { chunk ->
                val info = chunk.first().roundTrackInfo
                val payload =
                    RoundTrackInfo(
                        userId = info.userId,
                        roundId = info.roundId,
                        platformId = info.platformId,
                        deviceId = info.deviceId,
                        location = chunk.flatMap { it.roundTrackInfo.location }.toList(),
                    )

                val success = sendTrackingPoints(payload)
                // Returning before deletion keeps this chunk stored for a later run. Chunks
                // already sent in this call stay deleted.
                if (!success) return false
                deletePayloads(chunk.map { it.payloadId })
            }
        }

        return true
    }

    private suspend fun sendTrackingPoints(roundTrackInfo: RoundTrackInfo): Boolean {
        val result = requestHandler.executeWithRetry(roundTrackInfo, { roundTrackingRemoteSource.track(it as RoundTrackInfo) }, 1)
        val stats = mapOf(
            "type" to "ROUND_TRACK",
            "success" to result.success.toString(),
            "attempts" to result.attempts.toString(),
            "maxAttempts" to result.maxAttempts.toString(),
        )

        // Success, attempts and maxAttempts are taken from the handler's result and sent as
        // strings.
        analyticsService.logEvent("SyncTrackingPointsUseCase", "sync_request_attempts", stats)

        return result.success
    }

    private suspend fun deletePayloads(payloads: List<String>) =
        payloads.forEach {
            // Deletes one payload id per call.
            syncPayloadService.deletePayloadsForTask(it)
        }

    private suspend fun parsePayloads(payloads: List<SyncPayload>) =
        payloads.mapNotNull { payload ->
            try {
                val roundTrackInfo =
                    syncPayloadService.moshi.adapter(RoundTrackInfo::class.java)
                        .fromJson(payload.serializedPayload)
                        ?: throw IllegalStateException("Deserialized payload is null")

                logService.logDebug(
                    "SyncTrackingPointsUseCase",
                    "Successfully parsed payload: " +
                        "${payload.payloadId}; " +
                        "type: ${payload.requestType.name}; " +
                        "parcelId: ${payload.parcelId}; " +
                        "timestamp: ${payload.timestamp}... starting request!",
                )

                RoundTrackInfoPayload(
                    payloadId = payload.payloadId,
                    roundTrackInfo = roundTrackInfo,
                )
            } catch (e: CancellationException) {
                // A cancelled item is skipped for this run without being deleted.
                logService.logWarning(
                    "SyncTrackingPointsUseCase",
                    "Job was cancelled while processing tracking payload: ${payload.payloadId}. Payload preserved for retry.",
                    e
                )

                null
            } catch (deserializationException: Throwable) {
                // If the exception has no message, toString on the null message gives the text
                // "null".
                val cause = deserializationException.message.toString()
                logService.logError(
                    "SyncTrackingPointsUseCase",
                    "SyncError - couldn't deserialize payload 'n" +
                        "PayloadId: ${payload.payloadId}." +
                        "Issue: $cause."
                )
                logService.logException(deserializationException)

                // A payload that cannot be parsed is deleted here, so it is not parsed and failed
                // again on every run.
                syncPayloadService.deletePayloadsForTask(payload.payloadId)
                null
            }
        }

    private suspend fun groupTrackingPointsPerRound(
        payloads: List<SyncPayload>,
    ): MutableMap<Key, MutableList<RoundTrackInfoPayload>> {
        // mutableMapOf keeps insertion order, so groups are sent in the order their first payload
        // came from the local source.
        val group = mutableMapOf<Key, MutableList<RoundTrackInfoPayload>>()

        parsePayloads(payloads).forEach {
            val key =
                Key(
                    userId = it.roundTrackInfo.userId,
                    platformId = it.roundTrackInfo.platformId,
                    roundId = it.roundTrackInfo.roundId,
                )

            group.getOrPut(key) { mutableListOf() }.add(it)
        }

        return group
    }
}
