package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.preparation.CapturedValue
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult

private suspend fun RoundPreparationScanningViewModel.applyCaptureResult(
    captureResult: CaptureControlParameterResult,
    capturedValue: CapturedValue
) {
    // id maps to roundStepId and cpId to cpId; named arguments keep them apart.
    updateCapturedReading(
        roundStepId = captureResult.id,
        cpId = captureResult.cpId,
        capturedValue = capturedValue
    )
}
