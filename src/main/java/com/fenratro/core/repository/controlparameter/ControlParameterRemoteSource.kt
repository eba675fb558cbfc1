/*
 * Fetches a round's control parameters from ControlParameterApi and builds domain ControlParameter
 * objects from the DTOs, and sends readings back by turning domain requests into DTOs. Reading
 * modes travel as wire strings: incoming ones are parsed with CaptureMode.fromWireFormat, outgoing
 * ones are written with wireFormat.
 */
package com.fenratro.core.repository.controlparameter

import com.fenratro.api.apis.ControlParameterApi
import com.fenratro.api.models.ControlParameterReadingRequestDto
import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.mappers.ControlParameterMapper
import com.fenratro.core.model.CaptureMode
import com.fenratro.core.model.ControlParameter
import com.fenratro.core.model.MeasurementRange

class ControlParameterRemoteSource(
    private val controlParameterApi: ControlParameterApi,
    private val controlParameterMapper: ControlParameterMapper,
) {
    suspend fun getForRound(roundId: String): List<ControlParameter> {
        return controlParameterApi.getControlParameters(roundId).map { dto ->
            val captureMode = CaptureMode.fromWireFormat(dto.parameterReading)
                ?: CaptureMode.MANUAL.also {
                    controlParameterMapper.logService.logWarning(
                        tag = "ControlParameterMapper",
                        message = "Unknown parameterReading '${dto.parameterReading}' for cp=${dto.id} from API, defaulting to MANUAL",
                        throwable = null,
                    )
                }
            // Ranges are copied field by field into MeasurementRange in their original order.
            ControlParameter(
                id = dto.id,
                name = dto.name,
                measurementLevel = dto.measurementLevel,
                parameterReading = captureMode,
                nfcScript = dto.nfcScript,
                platform = dto.platform,
                ranges = dto.ranges.map { range ->
                    MeasurementRange(min = range.min, max = range.max, type = range.type)
                },
            )
        }
    }

    suspend fun postReadings(requests: List<ControlParameterReadingRequest>) {
        val dtos = requests.map { request ->
            ControlParameterReadingRequestDto(
                controlParameterId = request.controlParameterId,
                entityType = request.entityType,
                entityId = request.entityId,
                value = request.value,
                readingMethod = request.readingMethod.wireFormat,
                event = request.event.value,
                timestamp = request.timestamp,
            )
        }
        // All readings go out in one call; an empty request list still calls the API with an empty
        // list.
        controlParameterApi.submitControlParameterReadings(dtos)
    }
}
