/*
 * Turns round step markers into map markers for the HERE SDK. Each marker is drawn by a new
 * RoundStepMarkerView bound to its step, then rendered to a square bitmap with markerSize pixels
 * per side and placed at the step's coordinates. Invoke renders the markers in input order.
 */
package com.fenratro.mobile.feature.rounds.map.usecase

import android.content.Context
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.fenratro.mobile.feature.rounds.map.RoundMapViewModel
import com.fenratro.mobile.feature.rounds.map.RoundStepMarkerView
import com.fenratro.mobile.shared.util.createBitmapFromView
import com.fenratro.mobile.shared.util.isValidCoordinates

class CreateMapMarkersUseCase(private val context: Context) {

    suspend fun createMapMarker(
        marker: RoundMapViewModel.RoundStepMarker,
        markerSize: Int
    ): MapMarker {
        RoundStepMarkerView(context).apply {
            setRoundStep(marker)
        }.let { markerView ->
            return MapMarker(
                marker.coordinates,
                MapImageFactory.fromBitmap(createBitmapFromView(markerView, markerSize, markerSize))
            )
        }
    }

    suspend operator fun invoke(
        markers: List<RoundMapViewModel.RoundStepMarker>,
        markerSize: Int
    ) = markers
        .filter {
            // Markers whose coordinates fail validation are dropped before any view is built.
            it.coordinates.isValidCoordinates()
        }
        .map {
            createMapMarker(it, markerSize)
        }
}
