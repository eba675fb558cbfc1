package com.fenratro.core.usecase.round.synctasks.services

import com.fenratro.core.repository.controlparameter.ControlParameterRemoteSource
import com.fenratro.mobile.logging.services.LogService

/**
 * Declares no members; it only holds its remote source and logger.
 */
class ControlParameterService(
    private val remoteSource: ControlParameterRemoteSource,
    private val logService: LogService
)
