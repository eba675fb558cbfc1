package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.preparation.CapturedValue
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult

private suspend fun RoundPreparationScanningViewModel.applyCaptureResult(
    captureResult: CaptureControlParameterResult,
    capturedValue: CapturedValue
) {
    // id maps to itemId and cpId to controlParameterId; named arguments keep them apart.
    updateCapturedReading(
        itemId = captureResult.id,
        controlParameterId = captureResult.cpId,
        capturedValue = capturedValue
    )
}
