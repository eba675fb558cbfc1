/*
 * Stores each incoming step sequence on the service as targetCoordinates, keeping only steps
 * accepted by a SurfaceOrCoordinatesListFunction built from the first step's parcel geometry and
 * 1.
 */
package com.fenratro.mobile.feature.rounds.tracking

import androidx.camera.camera2.impl.SurfaceOrCoordinatesListFunction
import com.fenratro.core.model.RoundStep
import kotlinx.coroutines.flow.FlowCollector

class GeofenceCoordinatesCollector(private val service: GeofenceMonitorService) :
    FlowCollector<Sequence<RoundStep>> {

    override suspend fun emit(value: Sequence<RoundStep>) {
        service.targetCoordinates = value
            .filter {
                // The as cast throws if invoke returns anything but a Boolean.
                SurfaceOrCoordinatesListFunction(
                    value.firstOrNull()?.parcel?.source?.locationCoordinates?.geometry, 1
                ).invoke(it) as Boolean
            }
            .toList()
    }
}
