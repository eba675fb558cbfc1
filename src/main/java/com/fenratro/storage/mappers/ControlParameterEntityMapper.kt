/*
 * Turns a stored control parameter and its range rows into the core ControlParameter model. Most
 * columns are copied unchanged. The stored parameterReading text is parsed with
 * CaptureMode.fromWireFormat, and each range row becomes a MeasurementRange in the same order. The
 * injected LogService is used only to report a reading that cannot be parsed.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.CaptureMode
import com.fenratro.core.model.ControlParameter
import com.fenratro.core.model.MeasurementRange
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.storage.entities.ControlParameterWithRanges

class ControlParameterEntityMapper(private val logService: LogService) {

    fun toControlParameter(entity: ControlParameterWithRanges) = with(entity.controlParameter) {
        ControlParameter(
            id = id,
            name = name,
            measurementLevel = measurementLevel,
            // Unrecognized values fall back to MANUAL with a warning.
            parameterReading = CaptureMode.fromWireFormat(parameterReading) ?: run {
                // The message names both the unparsed value and the parameter id, so the offending
                // stored row can be traced.
                logService.logWarning(
                    TAG,
                    "Unknown parameterReading '$parameterReading' for cp=$id from storage, defaulting to MANUAL",
                    null,
                )
                CaptureMode.MANUAL
            },
            nfcScript = nfcScript,
            platform = platform,
            ranges = entity.ranges.map { rangeEntity ->
                MeasurementRange(
                    min = rangeEntity.min,
                    max = rangeEntity.max,
                    type = rangeEntity.type,
                )
            },
        )
    }

    private companion object {
        const val TAG = "ControlParameterEntityMapper"
    }
}
