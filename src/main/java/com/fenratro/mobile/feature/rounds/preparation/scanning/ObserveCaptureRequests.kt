/*
 * Collects the view model's capture request flow and hands each request to a
 * CaptureRequestCollector bound to this fragment.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

/**
 * Observes capture requests using [captureHandle].
 */
internal suspend fun RoundPreparationScanningFragment.observeCaptureRequests(
    model: RoundPreparationScanningViewModel
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    model.captureRequestFlow.collect(CaptureRequestCollector(this))
}
