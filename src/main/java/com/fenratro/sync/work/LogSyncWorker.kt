/*
 * Sends one log, named by id in the work input, through an injected use case as a WorkManager job.
 */
package com.fenratro.sync.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fenratro.core.usecase.SendLogsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This worker sends the log whose id is given in its input data
 */
class LogSyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    private val sendLogsUseCase: SendLogsUseCase by inject()

    override suspend fun doWork(): Result {
        // A missing logId cannot be fixed by running again, so the work fails instead of retrying.
        val logId: String = inputData.getString(
            "logId"
        ) ?: return Result.failure()
        return if (sendLogsUseCase.sendLogs(logId)) {
            Result.success()
        } else {
            // A false result from the send is treated as temporary, so WorkManager schedules
            // another attempt.
            Result.retry()
        }
    }
}
