/*
 * Supplies location through the Google Play services fused provider. getLocationUpdates builds a
 * high-accuracy request and bridges the client's callback into a callbackFlow. The callback is
 * registered when collection starts and removed when it ends. getCurrentLocation asks for a fresh
 * fix rather than a cached one and gives up with null after ten seconds.
 */
package com.fenratro.mobile.integration.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.fenratro.mobile.logging.services.LogService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

class FusedLocationProviderImpl(
    context: Context,
    val logService: LogService
) : FenratroLocationProvider {

    val fusedClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    override fun getLocationUpdates(): Flow<Location> = callbackFlow {
        // The requested interval and the fastest accepted interval are both 1000 ms, so updates
        // come at most about once a second.
        val locationRequestBuilder = LocationRequest.Builder(1000L)
        locationRequestBuilder.setMinUpdateIntervalMillis(1000L)
        locationRequestBuilder.setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        // 2 is Granularity.GRANULARITY_FINE.
        locationRequestBuilder.setGranularity(2)
        val locationRequest = locationRequestBuilder.build()

        val locationCallback = object : LocationCallback() {

            // Scoped to this callback, so each collection starts fresh; it only drives the
            // duplicate-timestamp debug log.
            var lastLocation: Location? = null

            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation
                // A LocationResult can carry no last location; such results are dropped rather
                // than sent.
                if (location != null) {
                    lastLocation?.let {
                        if (it.time == location.time) {
                            logService.logDebug(
                                TAG,
                                "Location callback onLocationResult lastLocation is returning same location"
                            )
                        }
                    }
                    lastLocation = location
                    this@callbackFlow.trySend(location)
                }
            }
        }

        // Results are delivered on the main looper.
        fusedClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )

        // Runs when the collector cancels or the channel closes, and unregisters the callback.
        awaitClose {
            fusedClient.removeLocationUpdates(locationCallback)
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): Location? {
        // Returns null if no fix arrives within 10000 ms, and also when the fused client itself
        // yields no location.
        return withTimeoutOrNull(10_000) {
            val cancellationTokenSource = CancellationTokenSource()
            try {
                val task = fusedClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    cancellationTokenSource.token
                ).await()
                task
            } finally {
                // Runs on success, failure and timeout cancellation alike, so a pending request is
                // cancelled once this call stops waiting for it.
                cancellationTokenSource.cancel()
            }
        }
    }

    companion object {
        private val TAG = FusedLocationProviderImpl::class.simpleName.toString()
    }
}
