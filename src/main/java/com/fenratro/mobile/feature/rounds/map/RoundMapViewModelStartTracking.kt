/*
 * Starts background tracking of the view model's round. It first finishes a tracker still bound to
 * another round. It then acts only when the tracker is not tracking, fine location is granted and
 * a tracking config exists. In that case it marks the tracker as tracking this round, schedules a
 * periodic round-closed check and starts the location foreground service; otherwise it only logs.
 */
package com.fenratro.mobile.feature.rounds.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.mobile.feature.rounds.tracking.LocationUpdateService
import com.fenratro.mobile.feature.rounds.tracking.RoundTrackerImpl
import com.fenratro.sync.SyncerImpl
import com.fenratro.sync.work.CheckIfRoundClosedWorker
import java.util.concurrent.TimeUnit

internal suspend fun RoundMapViewModel.startTracking() {
    val trackingConfig = getTrackingConfig()
    val roundId = round.id

    // A failed or non-Success config lookup gives null, and the service then gets the tracking
    // config's geofence proximity radius instead.
    val geofenceMonitoringConfig = (geofenceMonitoringConfigUseCase.getMonitoringConfig() as? ResultWrapper.Success)?.value

    val tracker = tracker as RoundTrackerImpl

    tracker.logService.logDebug("RoundTrackerImpl", "Start tracking")

    // If we are already tracking an active round...
    if (tracker.roundId != null && tracker.roundId != roundId) {
        // Only a tracker bound to a different round is finished. A tracker on this round, or on no
        // round, is left as it is.
        tracker.finishTracking()
    }

    val locationPermissionGranted = ContextCompat.checkSelfPermission(
        tracker.context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    if (!tracker.isTracking && locationPermissionGranted && trackingConfig != null) {
        val tag = "checkIfRoundCLosedWork"

        // These flags are set before the work and service start, so a later call sees isTracking
        // and skips starting them again.
        tracker.roundId = roundId
        tracker.isTracking = true

        val workManager = (tracker.syncer as SyncerImpl).newSyncScheduler.workManager

        // CANCEL_AND_REENQUEUE replaces any work already under this unique name, so repeated
        // starts leave one periodic worker. Fifteen minutes is WorkManager's minimum periodic
        // interval, and NOT_REQUIRED lets the check run offline.
        workManager.enqueueUniquePeriodicWork(
            tag,
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            PeriodicWorkRequest.Builder(CheckIfRoundClosedWorker::class.java, 15, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
                )
                .addTag(tag)
                .build()
        )

        if (ContextCompat.checkSelfPermission(tracker.context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // The service gets three things: the round id, whether location tracking is enabled,
            // and the geofence radius. The radius is the monitoring config's value when present.
            tracker.context.startForegroundService(
                Intent(tracker.context, LocationUpdateService::class.java)
                    .putExtra("com.fenratro.mobile.roundtrack.round.id", roundId)
                    .putExtra("com.fenratro.mobile.roundtrack.location.trackingenabled", trackingConfig.enabled)
                    .putExtra(
                        "com.fenratro.mobile.roundtrack.geofence.radius",
                        geofenceMonitoringConfig?.radius ?: trackingConfig.geofenceProximityRadius
                    )

            )
        }
    } else {
        tracker.logService.logDebug("RoundTrackerImpl", "Cannot start service")
    }
}
