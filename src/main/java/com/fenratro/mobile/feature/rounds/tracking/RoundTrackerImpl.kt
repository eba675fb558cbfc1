/*
 * Stops location tracking for a round when a push update says that round is completed or
 * unassigned, or when finishTracking is called directly. The class is its own coroutine scope, and
 * construction starts a collector on the push notification flow. The collector keeps only updates
 * whose roundId equals the tracked roundId, logs them and then calls finishTracking.
 * finishTracking resets the shared roundId and isTracking state and stops LocationUpdateService.
 */
package com.fenratro.mobile.feature.rounds.tracking

import android.content.Context
import android.content.Intent

import com.fenratro.core.shared.RoundTracker
import com.fenratro.core.sync.Syncer
import com.fenratro.mobile.integration.notifications.PushNotificationUpdater
import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.sync.SyncerImpl

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter

class RoundTrackerImpl(
    internal val context: Context,
    internal val logService: LogService,
    private val pushNotificationUpdater: PushNotificationUpdater,
    internal val syncer: Syncer
) : RoundTracker, CoroutineScope {

    // A new supervisor job on the IO dispatcher is created on every access
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    internal var isTracking = false
    /**
     * The filter reads this on each emission, so assigning it later points the running collector
     * at a new round without restarting it.
     */
    internal var roundId: String? = null

    init {
        // Stop tracking once the tracked round is completed or unassigned
        launch {
            pushNotificationUpdater.flow
                .filter {
                    // Any other command type is dropped here, so it never reaches finishTracking.
                    when (it) {
                        is PushUpdateCommand.RoundCompleted -> it.roundId == roundId
                        is PushUpdateCommand.RoundUnAssignedUpdate -> it.roundId == roundId
                        else -> false
                    }
                }
                .collect {
                    when (it) {
                        is PushUpdateCommand.RoundCompleted -> logService.logDebug(
                            "RoundTrackerImpl",
                            "RoundCompleted notification received"
                        )
                        is PushUpdateCommand.RoundUnAssignedUpdate -> logService.logDebug(
                            "RoundTrackerImpl",
                            "RoundUnAssigned notification received"
                        )
                        else -> Unit
                    }
                    // The collector keeps running afterwards, so each later matching update ends
                    // tracking again.
                    finishTracking()
                }
        }
    }

    /**
     * Requires syncer to be a SyncerImpl, because the cast below throws for any other Syncer.
     */
    override fun finishTracking() {
        logService.logDebug("RoundTrackerImpl", "Finish tracking")
        (syncer as SyncerImpl).cancelCheckIfRoundClosedWork()
        // Once cleared, later updates for the old round no longer match the filter.
        roundId = null
        isTracking = false
        context.stopService(Intent(context, LocationUpdateService::class.java))
    }
}
