/*
 * Reads device location through the platform LocationManager. getLocationUpdates wraps a GPS
 * listener in a callbackFlow, so fixes pass from the listener callback into the flow's channel.
 * Each collection registers its own listener on the main looper and unregisters it when collection
 * ends. getCurrentLocation makes no new request: it takes the last known GPS and network fixes and
 * lets betterLocation choose between them, first by age and then by accuracy.
 */
package com.fenratro.mobile.integration.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.fenratro.mobile.logging.services.LogService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class BuiltInLocationProviderImpl(
    context: Context,
    val logService: LogService
) : FenratroLocationProvider {

    /**
     * Obtained once at construction, so the given Context must be able to return the location
     * system service.
     */
    val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun getLocationUpdates(): Flow<Location> = callbackFlow {
        val locationListener = object : LocationListener {

            // Held per listener, so it only spans one collection; it is used solely to log when a
            // callback repeats the previous fix's timestamp.
            var lastLocation: Location? = null

            override fun onLocationChanged(location: Location) {
                lastLocation?.let {
                    if (it.time == location.time) {
                        logService.logDebug(
                            TAG,
                            "Location callback onLocationChanged is returning same location"
                        )
                    }
                }
                lastLocation = location
                // trySend does not suspend, which suits a callback; the fix is still forwarded
                // even when its timestamp repeats the last one.
                this@callbackFlow.trySend(location)
            }

            override fun onProviderDisabled(provider: String) {
                Timber.d("onProviderDisabled")
            }

            override fun onProviderEnabled(provider: String) {
                Timber.d("onProviderEnabled")
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                Timber.d("onStatusChanged: $status")
            }
        }

        // Asks for GPS fixes at most once per second with no distance filter, delivered on the
        // main thread's looper.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            LOCATION_UPDATES_MIN_TIME_MS,
            LOCATION_UPDATES_MIN_DISTANCE_M,
            locationListener,
            Looper.getMainLooper()
        )

        // Keeps the flow open until the collector cancels, then removes the listener so the
        // location manager stops calling it.
        awaitClose {
            locationManager.removeUpdates(locationListener)
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): Location? {
        // Either lookup may yield null; betterLocation returns null only when both do.
        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            .betterLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
    }

    // Picks the fresher or more accurate of two fixes, or whichever one is present.
    private fun Location?.betterLocation(location: Location?): Location? {
        if (this == null || location == null) {
            return this ?: location
        } else {
            // Positive when the receiver is the newer fix; TWO_MINUTES is 120000 ms, so a
            // three-minute gap is decided on age alone.
            val timeDelta = this.time - location.time
            val isSignificantlyNewer = timeDelta > TWO_MINUTES
            val isSignificantlyOlder = timeDelta < -TWO_MINUTES
            val isNewer = timeDelta > 0
            if (isSignificantlyNewer) {
                return this
            } else if (isSignificantlyOlder) {
                return location
            } else {
                // A smaller accuracy value means a tighter radius. toInt truncates, so 12.5
                // against 12.0 gives 0 and counts as equal accuracy, which lets the newer fix win
                // below.
                val accuracyDelta = (this.accuracy - location.accuracy).toInt()
                val isMoreAccurate = accuracyDelta < 0
                val isLessAccurate = accuracyDelta > 0
                if (isMoreAccurate) {
                    return this
                } else if (isNewer && !isLessAccurate) {
                    return this
                } else {
                    return location
                }
            }
        }
    }

    companion object {
        private const val LOCATION_UPDATES_MIN_TIME_MS = 1_000L
        private const val LOCATION_UPDATES_MIN_DISTANCE_M = 0f
        private const val TWO_MINUTES = 1000 * 60 * 2
        private val TAG = BuiltInLocationProviderImpl::class.simpleName.toString()
    }
}
