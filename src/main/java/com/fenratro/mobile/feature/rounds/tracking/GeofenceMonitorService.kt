/*
 * Checks user positions against a round's target steps and reports each step within a set radius.
 * initialize stores the radius, then collects the round through RoundNotNullFlow, RoundStepsFlow
 * and SortedStepsFlow into a collector that rewrites targetCoordinates. onUserLocationChange reads
 * both fields, so it matches against whatever target list was last written.
 */
package com.fenratro.mobile.feature.rounds.tracking

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.RoundStep
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.usecase.SignalGeofenceReachedUseCase
import com.fenratro.mobile.shared.util.LatLng
import com.fenratro.mobile.shared.util.distanceBetween
import com.fenratro.mobile.shared.util.toLatLng
import timber.log.Timber

class GeofenceMonitorService(
    private val roundRepository: RoundRepository,
    private val signalGeofenceReachedUseCase: SignalGeofenceReachedUseCase
) {
    /**
     * Replaced as a whole on every emission; null until the first one arrives.
     */
    var targetCoordinates: List<RoundStep>? = null
    var geofenceRadius: Double? = null

    /**
     * Sets the radius, then keeps the targets up to date with the round's ongoing delivery and
     * pickup steps; suspends until the caller's coroutine is cancelled.
     */
    suspend fun initialize(roundId: String, radius: Double) {
        geofenceRadius = radius
        SortedStepsFlow(RoundStepsFlow(RoundNotNullFlow(roundRepository.observeRound(roundId))))
            .collect(GeofenceCoordinatesCollector(this))
    }

    suspend fun onUserLocationChange(userCoordinates: Pair<Double, Double>) {
        // A null radius means initialize has not run yet, so the update is ignored.
        val radius = geofenceRadius ?: return
        targetCoordinates?.forEach { step ->
            val targetCoordinates = toLatLng(step.coordinates) ?: return@forEach
            // Steps whose coordinates don't convert are skipped. Each step strictly closer than
            // the radius is signalled, so one update can report several steps and later updates
            // report the same step again.
            targetCoordinates.distanceBetween(LatLng(userCoordinates.first, userCoordinates.second))
                .takeIf { distance -> distance < radius }
                ?.also { distance ->
                    Timber.d("User entered geofence, stepId: ${step.id}, parcelId: ${step.parcel?.id}")
                    signalGeofenceEnter(step, distance)
                }
        }
    }

    private suspend fun signalGeofenceEnter(roundStep: RoundStep, distance: Double) {
        val parcelId = roundStep.parcel?.id.orEmpty()
        // Failures are only logged, so one failed signal doesn't stop the loop over the remaining
        // steps.
        when (val result = signalGeofenceReachedUseCase.signalGeofenceReached(parcelId, distance)) {
            is ResultWrapper.Success<*> -> Unit
            is ResultWrapper.Error -> Timber.Forest.d(result.error, "Unable to signal geofence enter")
            is ResultWrapper.Exception -> Timber.Forest.d(result.exception, "Unable to signal geofence enter")
        }
    }
}
