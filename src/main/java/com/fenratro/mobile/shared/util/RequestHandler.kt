/*
 * Runs a suspending request block with retries on connectivity-style failures and logs each
 * attempt through LogService. Each connectivity failure waits ten seconds before the next try,
 * until maxAttempts is reached. A success, or any other kind of failure, returns at once.
 * Coroutine cancellation is rethrown rather than retried. The result reports whether the loop
 * ended successfully and how many attempts were counted.
 */
package com.fenratro.mobile.shared.util

import com.halcyonmobile.errorhandlerrest.exception.ConnectionTimedOutError
import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.mobile.logging.services.LogService
import kotlinx.coroutines.delay
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class RequestHandler(private val logService: LogService) {

    /**
     * attempts counts the tries made, including the one that ended the loop.
     */
    data class RequestResult(val success: Boolean, val attempts: Int, val maxAttempts: Int)

    suspend fun executeWithRetry(
        input: Any?,
        block: suspend (Any?) -> Any?,
        maxAttempts: Int
    ): RequestResult {
        var attempt = 0
        var success = false

        while (!success && attempt < maxAttempts) {
            try {
                logService.logDebug(
                    "RequestHandler",
                    "Request attempt ${attempt + 1} started"
                )

                block(input)

                logService.logDebug("RequestHandler", "Request attempt ${attempt + 1} was successful ")
                success = true
                // Returns right after the first successful call, so later attempts never run.
                return RequestResult(success, attempt + 1, maxAttempts)

            } catch (cancellationException: CancellationException) {
                // Rethrown so that cancelling the calling coroutine stops the retry loop instead
                // of being counted as a failed attempt.
                throw cancellationException
            } catch (throwable: Throwable) {
                val cause = throwable.cause

                // Transient failures are recognised from the thrown exception or its cause. These
                // include connectivity and timeout errors, unknown hosts, internal server errors,
                // an IOException with the message "Canceled", and an HTTP 503 carried as the
                // cause. Only these lead to another attempt.
                success = when {
                    throwable is ConnectivityError ||
                    throwable is ConnectionTimedOutError ||
                    throwable is ConnectException ||
                    throwable is InternalServerError ||
                    throwable is UnknownHostException ||
                    throwable is SocketTimeoutException ||
                    throwable is IOException && throwable.message == "Canceled" ||
                    (cause as? HttpException)?.code() == 503 ||
                    (throwable as? ServerCommunicationException)?.cause is ConnectException ||
                    cause is UnknownHostException -> {
                        logService.logDebug(
                            "RequestHandler",
                            "Request attempt ${attempt + 1} has failed due to connectivity error "
                        )
                        // Waits ten seconds before the next try. With maxAttempts 3 and constant
                        // connectivity failures, the loop spends about thirty seconds waiting.
                        delay(10000)
                        attempt++
                        false
                    }

                    else -> {
                        logService.logError("RequestHandler", "Request attempt ${attempt + 1} has failed due to an API issue ")
                        logService.logException(throwable)
                        // Any other failure is logged with its exception and ends the loop without
                        // retrying. The result reports success as true, with the attempts made so
                        // far.
                        return RequestResult(true, attempt + 1, maxAttempts)
                    }
                }
            }
        }

        /**
         * Reached only when every attempt failed with a connectivity error, or when maxAttempts is
         * zero or less. For maxAttempts 3 that gives success false and 3 attempts; for maxAttempts
         * 0 it gives 0 attempts.
         */
        return RequestResult(success, attempt, maxAttempts)
    }
}
