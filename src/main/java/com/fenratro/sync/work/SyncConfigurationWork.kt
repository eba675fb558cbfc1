/*
 * Refreshes the app configuration as a WorkManager job, but only when preferences hold a current
 * user id. Every path returns success, so WorkManager never retries this work, even when the
 * refresh throws.
 */
package com.fenratro.sync.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.configuration.GetConfigurationUseCase
import com.fenratro.mobile.configuration.GetConfigurationUseCaseImpl
import com.fenratro.mobile.logging.services.LogService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SyncConfigurationWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    private val getConfigurationUseCase by inject<GetConfigurationUseCase>()
    private val preferenceManager by inject<PreferenceManager>()
    private val logService by inject<LogService>()

    override suspend fun doWork(): Result {
        // An empty id is the logged-out signal, checked before any configuration request is made.
        if (preferenceManager.currentUserId.isEmpty()) {
            this.logService.logDebug(TAG, "User not logged in, cancel request")
            // user not logged in
            return Result.success()
        }

        logService.logDebug(TAG, "Start refreshing app config")
        // The use case is called through its concrete class, so a different injected
        // implementation throws ClassCastException inside the try and is only logged.
        try {
            (getConfigurationUseCase as GetConfigurationUseCaseImpl)()
        } catch (e: Throwable) {
            Timber.e(e)
        }

        return Result.success()
    }

    companion object {
        private const val TAG = "SyncConfigurationWork"
    }
}
