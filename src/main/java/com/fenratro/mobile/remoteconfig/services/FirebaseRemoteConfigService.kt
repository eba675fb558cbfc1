/*
 * Reads app settings from Firebase Remote Config through suspend getters. Each getter starts
 * fetchAndActivate, reads its keys with getLong and then resumes the coroutine. On failure it logs
 * an error and still resumes with the values already active. Those are the defaults map from the
 * companion file if initialize() has run. initialize() should therefore run before the getters,
 * because getLong answers zero for a key with no server or default value.
 */
package com.fenratro.mobile.remoteconfig.services

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.remoteconfig.models.LocationTrackingConfig
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * logService must be a FenratroLogService, because the failure listeners cast it to that type to
 * log errors.
 */
class FirebaseRemoteConfigService(
    private val logService: LogService,
    private val remoteConfigAppVersionService: RemoteConfigAppVersionService,
    buildInfoService: BuildInfoService
) : RemoteConfigService {

    /**
     * Loads the in-app defaults, answered for every key the config server has not set.
     */
    fun initialize() {
        Firebase.remoteConfig.setDefaultsAsync(defaults)
    }

    /**
     * Suspends until the fetch task finishes, and both listeners build the config the same way.
     * Callers get values either way: freshly fetched ones on success, or the previously active or
     * default ones on failure.
     */
    override suspend fun getLocationTrackingConfig() = suspendCoroutine<LocationTrackingConfig> { continuation ->
        Firebase.remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                // Long.toInt keeps only the low 32 bits, so batch size and sync interval narrow
                // silently, while the TTL stays a Long.
                continuation.resume(
                    LocationTrackingConfig(
                        batchSize = Firebase.remoteConfig.getLong(KEY_LOCATION_TRACKING_BATCH_SIZE).toInt(),
                        syncIntervalInSeconds = Firebase.remoteConfig.getLong(KEY_LOCATION_TRACKING_SYNC_INTERVAL).toInt(),
                        locationTTL = Firebase.remoteConfig.getLong(KEY_LOCATION_TRACKING_TTL)
                    )
                )
            }
            .addOnFailureListener {
                (logService as FenratroLogService).logError(TAG, "ForceUpdate: remote config error: $it")
                // Resuming here means a failed fetch does not leave the caller suspended.
                continuation.resume(
                    LocationTrackingConfig(
                        batchSize = Firebase.remoteConfig.getLong(KEY_LOCATION_TRACKING_BATCH_SIZE).toInt(),
                        syncIntervalInSeconds = Firebase.remoteConfig.getLong(KEY_LOCATION_TRACKING_SYNC_INTERVAL).toInt(),
                        locationTTL = Firebase.remoteConfig.getLong(KEY_LOCATION_TRACKING_TTL)
                    )
                )
            }
    }

    /**
     * Fetches, then reads the on-site geofence radius. When the fetch fails it falls back to the
     * active value, which is 250 from defaults unless the server has set another.
     */
    suspend fun getOnSiteGeofenceRadius() = suspendCoroutine<Int> { continuation ->
        Firebase.remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                continuation.resume(Firebase.remoteConfig.getLong(KEY_ONSITE_GEOFENCE_RADIUS).toInt())
            }
            .addOnFailureListener {
                (logService as FenratroLogService).logError(TAG, "OnSiteGeofenceRadius: remote config error: $it")
                continuation.resume(Firebase.remoteConfig.getLong(KEY_ONSITE_GEOFENCE_RADIUS).toInt())
            }
    }

    /**
     * Holds the log tag used by both failure listeners.
     */
    private companion object {
        const val TAG = "FirebaseRemoteConfigService"
    }
}
