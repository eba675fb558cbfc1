/*
 * Runs one stored sync payload as a WorkManager coroutine job. It reads a payload id from the
 * input data, loads the stored payload through SyncPayloadLocalSource, deserializes it with Moshi
 * and hands it to the subclass's processPayload. The stored payload is removed after successful
 * processing, after a parse exception, and when the retry limit is reached on a non-transient
 * error. Any thrown error is retried for the first three runs. Every final outcome is reported as
 * success: errorCode 1 means the id is missing, 2 means the payload is missing or unreadable, and
 * 3 means the retry limit was reached on a transient error.
 */
package com.fenratro.sync.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.halcyonmobile.errorhandlerrest.exception.ConnectionTimedOutError
import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.squareup.moshi.Moshi
import com.fenratro.core.api.model.UploadImageRequest
import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.sync.SyncPayloadLocalSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import timber.log.Timber

abstract class SyncWorker<T>(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved lazily from Koin on first access.
     */
    val moshi: Moshi by inject()
    private val payloadLocalSource: SyncPayloadLocalSource by inject()

    override suspend fun doWork(): Result {
        // The id must be passed as a String under "payloadId". If it is absent or of another type,
        // the work ends with errorCode 1 and no payload id.
        val payloadId = inputData.keyValueMap["payloadId"] as? String
            ?: run {
                Timber.d("SyncError - couldn't find payloadId of the current work.")
                return failureResult(1)
            }
        // Declared outside the try so the catch branch can include the parsed payload in its logs.
        // It stays null if the error came before parsing finished.
        var parsedPayloadData: T? = null
        return try {
            val payload = retrievePayload(payloadId) ?: return failureResult(
                2,
                payloadId
            )
            // A null here covers two cases: a parse exception, where the stored row has already
            // been deleted, and fromJson returning null, where the row is left in place.
            parsedPayloadData =
                parsePayloadData(payload) ?: return failureResult(
                    2,
                    payloadId
                )
            processPayload(parsedPayloadData)
            // The stored payload is removed only after processPayload returns, so an exception
            // thrown during processing leaves it available for the next attempt.
            payloadLocalSource.deleteByType(payloadId)
            return Result.success()
        } catch (throwable: Throwable) {
            // runAttemptCount starts at 0, so runs with counts 0, 1 and 2 return retry, and the
            // fourth run (count 3) goes to the limit handling.
            if (runAttemptCount > 2) {
                handleRetryLimitExceeded(throwable, payloadId, parsedPayloadData)
            } else {
                Timber.d(
                    "SyncError - will retry (%s / %s). \n PayloadId: %s. \n Payload: %s \nIssue:%s.",
                    runAttemptCount.toString(), "3", payloadId, parsedPayloadData, throwable.message
                )
                return Result.retry()
            }
        }
    }

    abstract suspend fun processPayload(payload: T)

    private suspend fun retrievePayload(payloadId: String): SyncPayload? {
        val payload = payloadLocalSource.get(payloadId)
        return payload ?: run {
            Timber.d("SyncError - couldn't find SyncPayLoad for given $payloadId")
            null
        }
    }

    private suspend fun parsePayloadData(payload: SyncPayload): T? {
        return try {
            // Deserializes serializedPayload with an adapter built for UploadImageRequest. Any
            // exception is logged, deletes the stored payload and yields null.
            moshi.adapter<T>(UploadImageRequest::class.java).fromJson(payload.serializedPayload)
        } catch (throwable: Throwable) {
            Timber.d("SyncError - couldn't deserialize payload from the database. 'nPayloadId: ${payload.payloadId}.Issue: ${throwable.message}.")
            payloadLocalSource.deleteByType(payload.payloadId)
            null
        }
    }

    private suspend fun handleRetryLimitExceeded(
        throwable: Throwable,
        payloadId: String,
        payload: T?
    ): Result {
        // Transient failures are the three listed error types, or a cause that is an HttpException
        // with status 503. For these the payload is kept and errorCode 3 is reported. Any other
        // error deletes the payload and finishes with plain success.
        return if (throwable is ConnectivityError
            || throwable is ConnectionTimedOutError
            || throwable is InternalServerError
            || (throwable.cause is HttpException && (throwable.cause as HttpException).code() == 503)
        ) {
            // when there is no internet connection or timeout issues or the server is down, we don't want to delete the payload yet.
            Timber.d(
                "SyncError - request retry limit exceeded because of slow network connection, " +
                        "timeout issues or because the server is down. Payload won't be deleted. \n " +
                        "PayloadId: %s. \n Payload: %s\nIssue:%s.",
                payloadId, payload, throwable.message
            )
            failureResult(3, payloadId)
        } else {
            // Deletion errors are swallowed here, so the work still finishes with success instead
            // of an exception escaping from doWork's catch block.
            deleteIgnoringExceptions(payloadLocalSource, payloadId)
            Timber.d(
                "SyncError - request retry limit exceeded. Payload and relating sync request will be deleted. " +
                        "\n PayloadId: %s. \n Payload: %s\nIssue:%s.",
                payloadId, payload, throwable.message
            )
            return Result.success()
        }
    }

    private suspend fun deleteIgnoringExceptions(
        payloadLocalSource: SyncPayloadLocalSource,
        payloadId: String
    ) {
        try {
            payloadLocalSource.deleteByType(payloadId)
        } catch (throwable: Throwable) {
            Timber.d(
                "SyncError - request retry limit exceeded. " +
                        "Deletion of remaining data failed, ignoring, " +
                        "\n PayloadId: %s \n Issue: %s ", payloadId, throwable.message
            )
        }
    }

    // The work is reported as succeeded so it is not rescheduled; the error is carried in the output data.
    private fun failureResult(code: Int, payloadId: String? = null): Result {
        // For example, failureResult(2, "p1") yields errorCode 2 and failedPayloadId "p1", while
        // failureResult(1) sets only errorCode.
        val data = Data.Builder()
            .putInt("errorCode", code)
            .apply {
                payloadId?.let { putString("failedPayloadId", it) }
            }
            .build()
        return Result.success(data)
    }
}
