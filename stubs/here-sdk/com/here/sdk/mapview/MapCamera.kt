// Stand-in for the HERE SDK camera (the SDK is not served): keeps the target and distance the app
// sets through animations and lookAt; nothing is rendered.
package com.here.sdk.mapview

import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.Rectangle2D
import com.here.time.Duration

class MapMeasure(val kind: Kind, val value: Double) {
    enum class Kind { DISTANCE_IN_METERS }
}

class MapCameraAnimation internal constructor(
    val target: GeoCoordinatesUpdate,
    val distance: MapMeasure,
    val bowFactor: Double,
    val duration: Duration
)

object MapCameraAnimationFactory {
    @JvmStatic
    fun flyTo(target: GeoCoordinatesUpdate, zoom: MapMeasure, bowFactor: Double, duration: Duration) =
        MapCameraAnimation(target, zoom, bowFactor, duration)
}

class MapCamera {

    class State(val targetCoordinates: GeoCoordinates, val distanceToTargetInMeters: Double)

    var state = State(GeoCoordinates(0.0, 0.0), DEFAULT_DISTANCE_IN_METERS)
        private set

    /** The animation ends at once at its target. */
    fun startAnimation(animation: MapCameraAnimation) {
        state = State(
            GeoCoordinates(animation.target.latitude, animation.target.longitude),
            animation.distance.value
        )
    }

    /** Centres the camera on the box; the distance is kept. */
    fun lookAt(box: GeoBox, orientation: GeoOrientationUpdate, viewRectangle: Rectangle2D) {
        state = State(
            GeoCoordinates(
                (box.southWestCorner.latitude + box.northEastCorner.latitude) / 2,
                (box.southWestCorner.longitude + box.northEastCorner.longitude) / 2
            ),
            state.distanceToTargetInMeters
        )
    }

    private companion object {
        const val DEFAULT_DISTANCE_IN_METERS = 8000.0
    }
}
