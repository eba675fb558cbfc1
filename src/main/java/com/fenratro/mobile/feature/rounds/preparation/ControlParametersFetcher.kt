package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.core.usecase.controlparameter.FetchRoundControlParametersUseCase
import com.fenratro.mobile.logging.services.LogService

/**
 * Handles fetching control parameters for the current round and logs failures.
 */
internal class ControlParametersFetcher(
    private val viewModel: RoundPreparationSharedViewModel,
    private val fetchRoundControlParameters: FetchRoundControlParametersUseCase,
    private val logService: LogService
) {
    /**
     * Fetches control parameters for the current round id.
     * Failures are logged and not rethrown.
     */
    suspend fun fetch() {
        // The failure is logged with the round id and swallowed, so fetch() always returns
        // normally and the caller carries on without control parameters.
        runCatching { fetchRoundControlParameters(viewModel.roundId) }
            .onFailure { throwable ->
                logService.logWarning(
                    tag = "RoundPreparationSharedViewModel",
                    message = "failed to fetch control parameters for round=${viewModel.roundId}",
                    throwable = throwable
                )
            }
    }
}
