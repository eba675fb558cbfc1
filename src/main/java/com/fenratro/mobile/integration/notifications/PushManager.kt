/*
 * Registers the device's push token with the backend and dispatches incoming push messages. Token
 * registration and flow emission run as coroutines launched in this object's own scope on the main
 * dispatcher. Incoming messages do nothing unless a user id is stored. Log collection events
 * schedule a WorkManager upload through the SyncerImpl; every other type both emits its update
 * command to PushNotificationUpdater and shows a system notification.
 */
package com.fenratro.mobile.integration.notifications

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.sync.Syncer
import com.fenratro.core.usecase.user.RegisterDeviceIdUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.integration.notifications.internal.PushTokenProviderImpl
import com.fenratro.mobile.integration.notifications.model.PushNotification
import com.fenratro.mobile.integration.notifications.model.PushType
import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import com.fenratro.sync.SyncerImpl
import com.fenratro.sync.work.LogSyncWorker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PushManager(
    private val tokenProvider: PushTokenProvider,
    private val preferenceManager: PreferenceManager,
    private val registerDeviceIdUseCase: RegisterDeviceIdUseCase,
    private val showPushNotificationUseCase: ShowPushNotificationUseCase,
    private val pushNotificationUpdater : PushNotificationUpdater,
    private val syncer: Syncer
) : CoroutineScope {
    // A fresh supervisor job on the main dispatcher is built on every access.
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * On start, a signed-in user's device registers its current push token again, so the backend
     * keeps reaching it after a token change while the app was not running.
     */
    fun initialize() {
        if (!preferenceManager.currentUserId.isNullOrEmpty()) {
            registerToken()
        }
    }

    /**
     * Registers the given token directly, with no check for a signed-in user, unlike initialize.
     */
    fun onDeviceToken(token: String) {
        launch {
            registerDeviceIdUseCase.invoke(deviceId = token)
        }
    }

    /**
     * Requires the injected provider to be a PushTokenProviderImpl, or the cast throws inside the
     * coroutine; a null token skips the apply block, so nothing is registered.
     */
    fun registerToken() {
        launch {
            (tokenProvider as PushTokenProviderImpl).getPushToken()?.apply {
                registerDeviceIdUseCase.invoke(deviceId = this)
            }
        }
    }

    fun onNotification(notification: PushNotification) {
        if (!preferenceManager.currentUserId.isNullOrEmpty()) {
            if(notification.type != PushType.LOG_COLLECTION_EVENT) {
                // Launched because emit suspends until collectors take the command, so showing the
                // notification below does not wait for them.
                launch {
                    pushNotificationUpdater.mutableFlow.emit(notification.pushUpdateCommand)
                }

                // The title is always the app name string; the content may be null.
                showPushNotificationUseCase.invoke(
                    title = R.string.app_name,
                    content = notification.content,
                    category = notification.category
                )
            } else if (notification.type === PushType.LOG_COLLECTION_EVENT) {
                // Requires a LOG_COLLECTION_EVENT to carry a CollectLogs command, or the cast
                // throws; a null logCollectionId schedules nothing.
                var logId = (notification.pushUpdateCommand as PushUpdateCommand.CollectLogs).logCollectionId
                logId?.apply {
                    // Schedules a unique background upload of the requested logs.
                    val syncerImpl = syncer as SyncerImpl
                    syncerImpl.logService.logDebug("SyncerImpl", "scheduleLogSync with logId: $this")
                    val workManager = syncerImpl.workManager
                    // NOT_REQUIRED lets the work start without connectivity, and failed runs are
                    // retried with an exponential backoff that starts at 5 minutes (about 5, then
                    // 10, then 20). The log id reaches the worker as input data under the key
                    // "logId".
                    val request = OneTimeWorkRequest.Builder(LogSyncWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                                .build()
                        )
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.MINUTES)
                        .setInputData(workDataOf("logId" to this))
                        .addTag("syncLogs")
                        .build()
                    // Under the unique name "logSync", APPEND_OR_REPLACE queues this request after
                    // any pending logSync work so that uploads run one after another. If the
                    // existing chain has failed or been cancelled, a new chain replaces it.
                    workManager.enqueueUniqueWork("logSync", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
                }
            }
        }
    }
}
