package com.fenratro.mobile.shared.util

import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * Handler for sequential processing of sync payload requests.
 * 
 * This class handles:
 * - Sequential processing of sync payloads
 * - Payload deletion once a payload has been handled
 */
class SequentialSyncPayloadRequestHandler(
    private val requestHandler: RequestHandler,
    private val syncPayloadService: SyncPayloadService,
    private val logService: LogService,
    private val analyticsService: AnalyticsService
) {
    
    /**
     * Executes a list of sync payload requests sequentially, using the retry policy-enabled RequestHandler.
     *
     * For each SyncPayload in the list, it maps the payload to a request using the provided mapper, then attempts execution using [requestHandler].
     * If an individual request fails, the process can either continue (if [continueOnFailure] is true) or immediately return false.
     * On success, [onResult] is called with the request object and the payload is deleted.
     * Responses are logged and analytics events are tracked for observability.
     *
     * Errors during payload deserialization are handled by logging and removing the payload.
     *
     * @param payloads List of SyncPayloads to process
     * @param mapper Function that maps a SyncPayload to a request object
     * @param callback function executed with the request object and returns Response
     * @param onResult Called to handle the result for a successful processed payload; by default, does nothing
     * @param continueOnFailure Whether to continue processing remaining requests if one fails
     * @param maxRetries Maximum number of retry attempts
     * @return false if a request fails and continueOnFailure is false, or if the job was cancelled; true otherwise.
     */
    suspend fun executeRequestsSequentially(
        payloads: List<SyncPayload>,
        mapper: (payload: SyncPayload) -> Any,
        callback: suspend (Any?) -> Any?,
        onResult: suspend (payload: Any) -> Unit = { },
        continueOnFailure: Boolean,
        maxRetries: Int,
    ): Boolean {
        // forEach is inline, so each `return false` below exits the whole function and leaves
        // later payloads unprocessed. Payloads run one at a time, in list order, and an empty list
        // returns true.
        payloads.forEach { syncPayload ->
            try {
                val payload = mapper.invoke(syncPayload)

                logService as FenratroLogService
                logService.logDebug("SequentialSyncPayloadRequestHandler", "Successfully parsed payload: ${syncPayload.payloadId}; type: ${syncPayload.requestType.name}; parcelId: ${syncPayload.parcelId}; timestamp: ${syncPayload.timestamp}... starting request!")

                val result = requestHandler.executeWithRetry(
                    input = payload,
                    block = callback,
                    maxAttempts = maxRetries,
                )

                analyticsService as FirebaseAnalyticsService
                analyticsService.logEvent(
                    tag = "SequentialSyncPayloadRequestHandler",
                    eventName = "sync_request_attempts",
                    params = mapOf(
                        "type" to syncPayload.requestType.name,
                        "success" to result.success.toString(),
                        "attempts" to result.attempts.toString(),
                        "maxAttempts" to result.maxAttempts.toString(),
                    ),
                )

                // A failed payload is never deleted. With continueOnFailure it stays stored and
                // the loop moves on to the next payload.
                if (!result.success) {
                    if (!continueOnFailure) {
                        return false
                    }
                } else {
                    onResult.invoke(payload)
                    // The payload is deleted only after onResult completes. If onResult throws,
                    // the Throwable catch below still deletes it.
                    syncPayloadService.deletePayloadsForTask(syncPayload.payloadId)
                }

            } catch (e: CancellationException) {
                // Don't delete or modify the payload - let it stay in the queue for retry
                logService as FenratroLogService
                // Coroutine cancellation must be caught before the Throwable clause. Otherwise
                // that clause would delete a payload whose request was only interrupted.
                logService.logWarning("SequentialSyncPayloadRequestHandler", "Job was cancelled while processing payload: ${syncPayload.payloadId} (type: ${syncPayload.requestType.name}, parcelId: ${syncPayload.parcelId}). Payload preserved for retry.", e)
                return false
            } catch (e: Throwable) {
                logService as FenratroLogService
                logService.logError("SequentialSyncPayloadRequestHandler", "SyncError - couldn't deserialize payload 'nPayloadId: ${syncPayload.payloadId}.Issue: ${e.message}.")
                logService.logException(e)
                // Any other error, whether from the mapper, the request or onResult, drops the
                // payload so it cannot block the queue. The loop then continues with the next
                // payload.
                syncPayloadService.deletePayloadsForTask(syncPayload.payloadId)
            }
        }

        return true
    }
}
