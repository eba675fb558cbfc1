// Stand-in for the HERE SDK location indicator (the SDK is not served): keeps the last location
// the app gives it while enabled; nothing is drawn.
package com.here.sdk.mapview

import com.here.sdk.core.Location

class LocationIndicator(mapView: MapView) {

    enum class IndicatorStyle { PEDESTRIAN }

    var locationIndicatorStyle: IndicatorStyle = IndicatorStyle.PEDESTRIAN

    var lastLocation: Location? = null
        private set

    private var enabled = true

    fun updateLocation(location: Location) {
        if (enabled) lastLocation = location
    }

    fun disable() {
        enabled = false
    }
}
