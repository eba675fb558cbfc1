/*
 * Turns each capture request emitted by the scanning view model into a launch of the fragment's
 * capture handle. The request's ids and mode are packed into a ControlParameterCaptureArgs.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.controlparameters.capture.ControlParameterCaptureArgs
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [RoundPreparationScanningViewModel.CaptureRequest] emitted by [RoundPreparationScanningViewModel.captureRequestFlow].
 */
internal class CaptureRequestCollector(
    private val fragment: RoundPreparationScanningFragment
) : FlowCollector<RoundPreparationScanningViewModel.CaptureRequest> {

    override suspend fun emit(value: RoundPreparationScanningViewModel.CaptureRequest) {
        with(value) {
            // Inside with(value), the names id, cpId, roundId, taskId and mode resolve to the
            // request's properties. A new args object is built for every emitted request.
            fragment.captureHandle.launch(
                ControlParameterCaptureArgs(id, cpId, roundId, taskId, mode)
            )
        }
    }
}
