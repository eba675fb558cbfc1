/*
 * Clears a user's local state in one suspend call by casting each injected dependency to its
 * concrete class and acting on it directly, so each must be that exact implementation or the `as`
 * cast throws. The steps run in a fixed order: cancel tagged sync work and queue a cleanup worker,
 * delete user data, reset session preferences, wipe the database, then clear the feature-flag
 * identity. Nothing is caught here, so a failing step skips all later ones and the exception goes
 * to the caller.
 */
package com.fenratro.core.usecase.session

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.fenratro.core.repository.DatabaseHelper
import com.fenratro.core.repository.user.UserLocalSource
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.sync.Syncer
import com.fenratro.library.featureflag.FeatureFlagService
import com.fenratro.library.featureflag.android.OpenFeatureFeatureFlagService
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.storage.DatabaseHelperUseCase
import com.fenratro.storage.PreferenceManagerImpl
import com.fenratro.storage.repository.user.UserLocalSourceImpl
import com.fenratro.sync.SyncerImpl
import com.fenratro.sync.work.SyncCleanupWorker

internal class CleanLocalDataUseCaseImpl(
    private val preferenceManager: PreferenceManager,
    private val userLocalSource: UserLocalSource,
    private val databaseHelper: DatabaseHelper,
    private val syncer: Syncer,
    private val featureFlagService: FeatureFlagService,
    private val logService: LogService,
) : CleanLocalDataUseCase {

    override suspend operator fun invoke() {
        // The logger is the receiver for the whole body, so each logDebug call resolves to it and
        // marks the step about to run.
        with(logService as FenratroLogService) {
            logDebug("LOGOUT", "syncer cancel and delete all scheduled syncs")
            (syncer as SyncerImpl).workManager.run {
                cancelAllWorkByTag("syncWork")
                cancelAllWorkByTag("syncTrackingTag")
                cancelAllWorkByTag("syncLogs")
                // With REPLACE, any cleanup already queued under "syncCleanup" is swapped for this
                // request, so repeated logouts leave a single pending cleanup.
                enqueueUniqueWork("syncCleanup", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(SyncCleanupWorker::class.java).build())
            }
            logDebug("LOGOUT", "user local source delete user data")
            (userLocalSource as UserLocalSourceImpl).deleteUserData()
            logDebug("LOGOUT", "preference manager clear user session")
            (preferenceManager as PreferenceManagerImpl).run {
                currentUserId = ""
                cookies = emptyList()
                sessionDeviceIdentifier = null
                // The language preference is set back to true rather than removed, and apply()
                // writes it asynchronously.
                appPreferences.edit().putBoolean("shouldFollowUserLanguage", true).apply()
            }
            logDebug("LOGOUT", "database helper clear data")
            (databaseHelper as DatabaseHelperUseCase).database.clearAllTables()
            logDebug("LOGOUT", "feature flag service clear identity")
            (featureFlagService as OpenFeatureFeatureFlagService).clearIdentity()
        }
    }
}
