package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.core.usecase.controlparameter.ObserveRoundControlParametersUseCase

/**
 * Observes round control parameters as a Flow and bridges them into LiveData.
 */
internal class ControlParametersObserver(
    private val observeRoundControlParametersUseCase: ObserveRoundControlParametersUseCase,
    private val viewModel: RoundPreparationSharedViewModel
) {
    /**
     * Suspends until the flow completes. Each emission is written with LiveData.value, which must
     * run on the main thread.
     */
    suspend fun observe() {
        observeRoundControlParametersUseCase(viewModel.roundId)
            .collect { parameters ->
                viewModel.controlParametersLiveData.value = parameters
            }
    }
}
