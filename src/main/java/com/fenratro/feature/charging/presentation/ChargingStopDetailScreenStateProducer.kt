/*
 * Turns a domain stop and the current dialog into one screen state. The stop is mapped to its UI
 * form: coordinates are checked into a latitude/longitude pair, the state is translated
 * one-to-one, and action flags come from that state. The dialog passes through unchanged, and no
 * state is kept between calls.
 */
package com.fenratro.feature.charging.presentation

import com.fenratro.feature.charging.domain.model.ChargingState
import com.fenratro.feature.charging.domain.model.ChargingStop

class ChargingStopDetailScreenStateProducer {

    fun produce(
        chargingStop: ChargingStop?,
        dialog: UiChargingStopDialog?,
    ): ChargingStopDetailScreenState {
        val uiChargingStop = chargingStop?.let { stop ->
            // Coordinates are stored as [longitude, latitude]
            val longitude = stop.coordinates.getOrNull(0)?.takeIf { it in longitudeRange }
            // Coordinates drop to null if either value is missing or out of range. For example,
            // [200.0, 45.0] fails the longitude check, and a one-element list has no latitude.
            val latitude = stop.coordinates.getOrNull(1)?.takeIf { it in latitudeRange }
            val coordinates = if (latitude != null && longitude != null) {
                UiCoordinates(latitude, longitude)
            } else {
                null
            }
            // Only PENDING shows the arrival action and only IN_PROGRESS shows the completion
            // actions. CHARGED and NOT_CHARGED show neither.
            UiChargingStop(
                roundName = stop.roundName,
                taskId = stop.taskId,
                address = stop.address,
                coordinates = coordinates,
                state = when (stop.state) {
                    // The when has no else branch, so the compiler requires every domain state to
                    // be mapped here.
                    ChargingState.PENDING -> UiChargingState.PENDING
                    ChargingState.IN_PROGRESS -> UiChargingState.IN_PROGRESS
                    ChargingState.CHARGED -> UiChargingState.CHARGED
                    ChargingState.NOT_CHARGED -> UiChargingState.NOT_CHARGED
                },
                availableFrom = stop.availableFrom,
                availableUntil = stop.availableUntil,
                showArrivalAction = stop.state == ChargingState.PENDING,
                showCompletionActions = stop.state == ChargingState.IN_PROGRESS,
            )
        }
        return ChargingStopDetailScreenState(uiChargingStop, dialog)
    }

    private companion object {
        /**
         * Closed ranges, so values at the poles and at ±180 are accepted.
         */
        val latitudeRange = -90.0..90.0
        val longitudeRange = -180.0..180.0
    }
}
