package com.fenratro.mobile.feature.update.work

import android.content.Context
import androidx.work.impl.WorkManagerImpl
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
}
