/*
 * Forwards only the readings list of a queued payload to ControlParameterRemoteSource, returning
 * nothing and catching no exception, so failures reach the caller.
 */
package com.fenratro.core.usecase.round.synctasks.services

import com.fenratro.core.api.model.ControlParameterReadingsPayload
import com.fenratro.core.repository.controlparameter.ControlParameterRemoteSource
import com.fenratro.mobile.logging.services.LogService

/**
 * Sends queued control-parameter readings through its remote source.
 */
class ControlParameterService(
    private val remoteSource: ControlParameterRemoteSource,
    private val logService: LogService
) {
    suspend fun postReadings(payload: ControlParameterReadingsPayload) {
        remoteSource.postReadings(payload.readings)
    }
}
