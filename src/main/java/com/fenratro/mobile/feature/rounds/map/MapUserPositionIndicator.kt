/*
 * Shows the device's position on a HERE map as a pedestrian-style location indicator. On
 * construction it starts collecting location updates in the given lifecycle scope and turns each
 * one into a HERE Location carrying the fix's coordinates and time. onDestroy disables the
 * indicator, but only once this object is added as an observer to a lifecycle.
 */
package com.fenratro.mobile.feature.rounds.map

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.LocationIndicator
import com.here.sdk.mapview.MapView
import com.fenratro.mobile.integration.location.FenratroLocationProvider
import java.util.Date
import kotlinx.coroutines.launch

internal class MapUserPositionIndicator(
    mapView: MapView,
    fenratroLocationProvider: FenratroLocationProvider,
    lifecycleScope: LifecycleCoroutineScope
) : DefaultLifecycleObserver {

    private val indicator = LocationIndicator(mapView).apply {
        locationIndicatorStyle = LocationIndicator.IndicatorStyle.PEDESTRIAN
    }

    init {
        // The collection runs until lifecycleScope is cancelled; onDestroy disables the indicator
        // but does not stop this coroutine.
        lifecycleScope.launch {
            fenratroLocationProvider
                .getLocationUpdates()
                .collect { location ->
                    indicator.updateLocation(
                        com.here.sdk.core.Location(
                            GeoCoordinates(location.latitude, location.longitude)
                        ).apply {
                            // Date(long) reads the value as milliseconds since the epoch.
                            time = Date(location.time)
                        }
                    )
                }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        indicator.disable()
    }

}
