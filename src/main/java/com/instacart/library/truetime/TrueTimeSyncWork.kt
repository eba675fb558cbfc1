/*
 * Runs as a WorkManager coroutine worker that re-initialises TrueTime with a fixed NTP host. Every
 * outcome, failures included, returns Result.success, so WorkManager does not retry it.
 */
package com.instacart.library.truetime

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.mobile.truetime.TrueTimeProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TrueTimeSyncWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    private val timeProviderLazy by inject<TimeProviderService>()
    private val logServiceLazy by inject<LogService>()

    /**
     * Koin injection is lazy, so both lookups and the TrueTimeProvider cast happen inside this
     * try. Any failure there is logged by the outer catch.
     */
    override suspend fun doWork(): Result = try {
        (timeProviderLazy as TrueTimeProvider)
            .logService
            .apply {
                logDebug("TrueTimeProvider", "Reinitialize TrueTime")
                try {
                    // Only the host assignment is locked; initialize runs after the lock, and its
                    // exceptions are logged as a warning instead of failing the work.
                    synchronized(TrueTime) {
                        TrueTime.ntpHost = "pool.ntp.org"
                    }
                    TrueTime.initialize()
                } catch (e: Exception) {
                    logWarning("TrueTimeProvider", "Failed to reinitialize TrueTime", throwable = e)
                }
            }
        Result.success()
    } catch (t: Throwable) {
        LogService.run { logServiceLazy.logError("TrueTimeSyncWork", t) }
        Result.success()
    }
}
