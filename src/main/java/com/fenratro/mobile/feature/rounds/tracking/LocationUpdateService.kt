/*
 * Runs a foreground location service for one round. onStartCommand checks fine-location
 * permission, reads the round id from the intent, promotes the service to foreground with an
 * ongoing notification, then collects location updates until the service is stopped or restarted.
 * Each update goes to the geofence monitor and, when the start intent enabled tracking, to track,
 * which adds battery state, UTC time and a mock flag before handing the result to the tracking use
 * case. If going foreground fails, the shared round tracker is released for this round and the
 * service stops. roundId is shared state read by track and by the notification.
 */
package com.fenratro.mobile.feature.rounds.tracking

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.BatteryManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.coroutineScope
import com.fenratro.core.model.Battery
import com.fenratro.core.model.CurrentCoordinates
import com.fenratro.core.model.roundtrack.CurrentLocationInfo
import com.fenratro.core.shared.RoundTracker
import com.fenratro.core.usecase.TrackDelivererInfoForRoundUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.HomeActivity
import com.fenratro.mobile.integration.location.FenratroLocationProvider
import com.fenratro.mobile.integration.notifications.NotificationChannelProvider
import com.fenratro.mobile.integration.notifications.model.PushCategory
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.sync.SyncerImpl
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class LocationUpdateService : LifecycleService() {

    companion object {
        const val unsetFlag = 0

        /**
         * Lives in the companion but takes the service so it can reach the service's private
         * injected fields; a null location ends it before any battery or time lookup.
         */
        suspend fun track(service: LocationUpdateService, location: Location?) {
            if (location == null) {
                Timber.d("Last location info is not enough, abort tracking")
                return
            }
            // Registering a null receiver registers nothing and only returns the last sticky
            // ACTION_BATTERY_CHANGED intent, which may be null; the flag overload is used only
            // from API 33.
            val batteryIntent = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    @Suppress("InlinedApi")
                    val flag = Context.RECEIVER_NOT_EXPORTED
                    service.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), flag)
                }
                else -> {
                    service.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                }
            }

            // Scale falls back to 1.0 when missing or zero so the division never divides by zero;
            // level 45 with scale 100 gives 0.45, while no battery intent gives -1.0 / 1.0 = -1.0.
            val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, 0)?.toDouble()?.takeIf { it != 0.0 } ?: 1.0
            val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)?.toDouble() ?: -1.0

            val batteryLevel = (level / scale).toFloat()
            val status = batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1

            // A full battery counts as charging as well.
            val isCharging = status in listOf(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL)

            // Converted to a UTC OffsetDateTime so the timestamp carries no local offset.
            val now = service.timeProviderService.now().toInstant().atOffset(ZoneOffset.UTC)

            val currentLocation = CurrentCoordinates(
                latitude = location.latitude,
                longitude = location.longitude,
                altitude = location.altitude,
                speed = location.speed.toDouble(),
                accuracy = location.accuracy.toDouble(),
                heading = location.bearing.toDouble(),
            )
            // Comparison is inclusive, so exactly 5 m/s is already flagged.
            val isTooFast = location.speed >= 5.0f // 18 km/h

            // isFromMockProvider is read up to API 30 and isMock from API 31; any exception is
            // logged and the location is treated as not mocked.
            val isMock = try {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    location.isFromMockProvider
                } else {
                    location.isMock
                }
            } catch (e: Exception) {
                service.logService.logException(e)
                false
            }

            val currentLocationInfo = CurrentLocationInfo(
                currentLocation,
                isTooFast,
                Battery(
                    batteryLevel,
                    isCharging
                ),
                now,
                isMock
            )

            // A missing roundId is sent as an empty string rather than skipping the call.
            service.trackDelivererInfoForRoundUseCase(
                service.roundId ?: "",
                currentLocationInfo
            )
        }
    }

    private val notificationChannelProvider: NotificationChannelProvider by inject()
    private val trackDelivererInfoForRoundUseCase: TrackDelivererInfoForRoundUseCase by inject()
    private val geofenceMonitorService: GeofenceMonitorService by inject()
    private val logService: LogService by inject()
    private val timeProviderService: TimeProviderService by inject()
    private val locationProvider: FenratroLocationProvider by inject()
    private val roundTracker: RoundTracker by inject()
    /**
     * Set only in onStartCommand; track and buildNotification read it, so it must be set before
     * either runs.
     */
    var roundId: String? = null
    /**
     * Holds the current update collection so a repeated start can cancel the earlier one instead
     * of collecting twice.
     */
    private var locationJob: Job? = null

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras, so
     * tapping opens HomeActivity with the latest round id.
     */
    private fun buildNotification(): Notification {
        val channelId = notificationChannelProvider.createChannel(PushCategory.LOCATION)

        val notificationIntent = Intent(this, HomeActivity::class.java)
        notificationIntent.putExtra("TRACKING_ROUND_ID", roundId)

        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        val builder = NotificationCompat.Builder(applicationContext, channelId)
        builder.setContentTitle(getString(R.string.round_notification_title))
        builder.setContentText(getString(R.string.round_notification_description))
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.ic_notification_24dp)
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setColor(getColor(R.color.primary_default))
        builder.setOngoing(true)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        trackDelivererInfoForRoundUseCase.initialize(lifecycle.coroutineScope)
    }

    override fun onDestroy() {
        // Removes the ongoing notification before the lifecycle teardown cancels the lifecycle
        // scope and with it the location job.
        stopForeground(true)
        stopSelf()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Returns before going foreground or reading extras; START_REDELIVER_INTENT asks the
        // system to redeliver this intent if the process is killed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return START_REDELIVER_INTENT
        }

        // Both checks throw IllegalArgumentException when the intent or round id extra is missing.
        requireNotNull(intent) { "Use start() method to launch this service" }
        val extraRoundId = intent.getStringExtra("com.fenratro.mobile.roundtrack.round.id")
        requireNotNull(extraRoundId) { "Use start() method to launch this service" }
        roundId = extraRoundId

        var isForegroundError = false
        try {
            // Notification id 1 with the location type; SecurityException covers missing
            // foreground permissions and IllegalStateException covers start-not-allowed cases such
            // as starting from the background.
            ServiceCompat.startForeground(
                this,
                1,
                buildNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } catch (e: SecurityException) {
            logService.logException(e)
            isForegroundError = true
        } catch (e: IllegalStateException) {
            logService.logException(e)
            isForegroundError = true
        }

        if (isForegroundError) {
            // Without the foreground service the round can't be tracked: release it
            roundId?.let { roundId ->
                val tracker = roundTracker as RoundTrackerImpl
                // Releases the tracker only if it still points at this round, so a newer round is
                // left untouched.
                if (tracker.roundId == roundId) {
                    tracker.logService.logInfo("RoundTrackerImpl", "Tracking refused")
                    (tracker.syncer as SyncerImpl).cancelCheckIfRoundClosedWork()
                    tracker.roundId = null
                    tracker.isTracking = false
                }
            }
            stopSelf()
            return START_NOT_STICKY
        }

        trackDelivererInfoForRoundUseCase.initialize(lifecycle.coroutineScope)
        val isTrackingEnabled = intent.getBooleanExtra("com.fenratro.mobile.roundtrack.location.trackingenabled", false)
        val coroutineScope = lifecycle.coroutineScope
        // The geofence radius extra defaults to -1.0, so monitoring starts only when a positive
        // radius was sent.
        coroutineScope.launch(Dispatchers.IO) {
            roundId?.let { roundId ->
                val distance = intent.getDoubleExtra("com.fenratro.mobile.roundtrack.geofence.radius", -1.0)
                if (distance > 0.0) {
                    geofenceMonitorService.initialize(roundId, distance)
                }
            }
        }

        // Cancelled before reassignment so a redelivered or repeated start never leaves two
        // collectors feeding the same use case.
        locationJob?.cancel()
        locationJob = locationProvider.getLocationUpdates()
            .onEach { location ->
                if (isTrackingEnabled) {
                    Timber.d("Tracking location service: ${timeProviderService.now()}: ${location.longitude}, ${location.latitude}")
                    track(this@LocationUpdateService, location)
                }
                val userLocation = location.latitude to location.longitude
                geofenceMonitorService.onUserLocationChange(userLocation)
            }
            .flowOn(Dispatchers.IO)
            .launchIn(coroutineScope)

        // Asks for the last intent to be redelivered after a kill, so round id and options are
        // restored.
        return START_REDELIVER_INTENT
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Stops the service when the user removes the app's task, so tracking does not outlive the
        // task.
        stopForeground(true)
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }
}
