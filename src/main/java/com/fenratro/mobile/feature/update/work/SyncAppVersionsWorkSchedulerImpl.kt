package com.fenratro.mobile.feature.update.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.TimeUnit
import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.mobile.feature.update.AppUpdateService

internal class SyncAppVersionsWorkSchedulerImpl(
    context: Context,
    private val buildInfoService: BuildInfoService,
    private val appUpdateService: AppUpdateService
) : SyncAppVersionsWorkScheduler {
    /**
     * Uses the single process-wide WorkManager instance for this application's context.
     */
    private val workManager = WorkManagerImpl.getInstance(context)

    /**
     * Syncs the versions once a day when online. KEEP leaves an already scheduled sync and its
     * period untouched, so calling this on every start is safe.
     */
    override fun scheduleSync() {
        workManager.enqueueUniquePeriodicWork(
            "syncAppVersions",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(SyncAppVersionsWork::class.java, 1, TimeUnit.DAYS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag("syncAppVersions")
                .build()
        )
    }
}
