package com.fenratro.core.usecase.controlparameter

import com.fenratro.core.repository.controlparameter.ControlParameterRemoteSource

/**
 * Depends only on the remote source, with no local source.
 */
class RecordControlParameterReadingsUseCase(
    private val remoteSource: ControlParameterRemoteSource
)
