/*
 * Supplies the current time from TrueTime once it is initialized and from the device clock
 * otherwise, reporting the gap between the two to analytics on each observed read. initialize
 * should run first: it sets the NTP host, runs a one-off sync and then enqueues periodic
 * background sync work through WorkManager. Errors from reads and from the first sync are logged,
 * not thrown, so a read always returns a Date.
 */
package com.fenratro.mobile.truetime

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.instacart.library.truetime.TrueTime
import com.instacart.library.truetime.TrueTimeSyncWork
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.timeprovider.TimeProviderService
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class TrueTimeProvider(
    private val context: Context,
    private val analytics: AnalyticsService,
    val logService: LogService
) : TimeProviderService, CoroutineScope {

    /**
     * The getter builds a new SupervisorJob on every access, so no single job ties together
     * coroutines launched from this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    private val workManager = WorkManager.getInstance(context)

    fun currentTime(observable: Boolean = true): Date {
        // Device time is captured first and is the fallback when TrueTime is not initialized or
        // throws.
        return Date().run {
            try {
                if (TrueTime.isInitialized()) {
                    TrueTime.now().also {
                        if (observable) {
                            reportTimeOffset(it, this)
                        }
                    }
                } else {
                    this
                }
            } catch (e: Throwable) {
                LogService.run { logService.logError(this@TrueTimeProvider::class.java.simpleName, e) }
                this
            }
        }
    }

    override fun now(): Date = currentTime()

    private fun reportTimeOffset(trueTime: Date, currentTime: Date) {
        // The duration is device time minus true time, so a device clock 90 s ahead gives seconds
        // = 90; dividing milliseconds by 1000 truncates toward zero, so -1.5 s reports -1.
        Duration.between(trueTime.toInstant(), currentTime.toInstant()).apply {
            val differenceSeconds = toMillis() / 1000
            analytics.logEvent(this@TrueTimeProvider::class.java.simpleName, "device_time_offset", mapOf("seconds" to differenceSeconds.toString()))
        }
    }

    /**
     * Syncs TrueTime with the NTP host once, then keeps it in sync every 15 minutes. A failed sync
     * is only logged: [currentTime] falls back to the device clock until a sync succeeds.
     */
    fun initialize() {
        try {
            synchronized(TrueTime) {
                TrueTime.ntpHost = "pool.ntp.org"
            }
            TrueTime.initialize()
        } catch (e: Exception) {
            logService.logWarning("TrueTimeProvider", "Failed to initialize TrueTime", throwable = e)
        }
        schedulePeriodicSync()
    }

    fun schedulePeriodicSync() {
        // KEEP leaves an already enqueued "trueTimeSync" work in place, so repeated initialize
        // calls do not reset the 15-minute schedule.
        val policy = ExistingPeriodicWorkPolicy.KEEP
        val interval = 15L
        val timeUnit = TimeUnit.MINUTES
        val builder = PeriodicWorkRequestBuilder<TrueTimeSyncWork>(interval, timeUnit).apply {
            setConstraints(Constraints.Builder().apply {
                setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            }.build())
            addTag("trueTimeSyncTag")
        }
        workManager.enqueueUniquePeriodicWork("trueTimeSync", policy, builder.build())
    }
}
