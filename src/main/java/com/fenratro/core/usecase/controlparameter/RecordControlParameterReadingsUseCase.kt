package com.fenratro.core.usecase.controlparameter

import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.repository.controlparameter.ControlParameterRemoteSource

/**
 * Depends only on the remote source, with no local source.
 */
class RecordControlParameterReadingsUseCase(
    private val remoteSource: ControlParameterRemoteSource
) {
    /**
     * Sends the readings as one batch; failures reach the caller.
     */
    suspend fun postReadings(requests: List<ControlParameterReadingRequest>) {
        remoteSource.postReadings(requests)
    }
}
