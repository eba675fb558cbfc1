/*
 * A WorkManager coroutine worker that asks the version-state use case for the current versions. On
 * a successful result it caches the versions as JSON, with the current timestamp, in preferences.
 * Its three dependencies are injected lazily through Koin. The preference manager and JSON adapter
 * are reached by casting the injected service to its concrete implementation types.
 */
package com.fenratro.mobile.feature.update.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.mobile.feature.update.AppUpdateService
import com.fenratro.mobile.feature.update.GetAppVersionStateUseCase
import com.fenratro.mobile.feature.update.FenratroAppUpdateService
import com.fenratro.mobile.feature.update.VersionsDTO
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.storage.PreferenceManagerImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.OffsetDateTime

class SyncAppVersionsWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Lazy injection defers resolution until doWork first touches the property.
     */
    private val appUpdateService by inject<AppUpdateService>()
    private val appVersionStateUseCase by inject<GetAppVersionStateUseCase>()
    private val logService by inject<LogService>()

    override suspend fun doWork(): Result {
        logService.logDebug(TAG, "Start refreshing app status")

        val result = appVersionStateUseCase.invoke()
        // Any result other than Success leaves the previously stored sync time and versions
        // unchanged.
        if (result is ResultWrapper.Success<*>) {
            val versions = result.data as VersionsDTO
            val service = appUpdateService as FenratroAppUpdateService
            // Store the sync time and the fetched versions as JSON
            val preferenceManager = service.preferenceManager as PreferenceManagerImpl
            // OffsetDateTime.toString produces an ISO-8601 timestamp that includes the zone
            // offset.
            preferenceManager.lastVersionsSync = OffsetDateTime.now().toString()
            preferenceManager.lastSyncedVersions = service.versionsAdapter.toJson(versions)
        }
        // Success is returned whatever the use case produced, so WorkManager never schedules a
        // retry for this run.
        return Result.success()
    }

    private companion object {
        const val TAG = "SyncAppVersionsWork"
    }
}
