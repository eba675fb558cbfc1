/*
 * Exposes a round's locally stored control parameters as a Flow, wrapping each list the source
 * emits in ControlParameters.
 */
package com.fenratro.core.usecase.controlparameter

import com.fenratro.core.model.ControlParameters
import com.fenratro.core.repository.controlparameter.ControlParameterLocalSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reactive round-scoped control parameters.
 */
class ObserveRoundControlParametersUseCase(
    private val localSource: ControlParameterLocalSource
) {
    /**
     * Flow.map is lazy, so the wrapping runs only while the flow is collected, once for each
     * upstream emission.
     */
    operator fun invoke(roundId: String): Flow<ControlParameters> =
        localSource.observeForRound(roundId).map { ControlParameters(it) }
}
