/*
 * Reloads the round through the refresh use case while toggling the refresh loading flag, and
 * turns failures into a shared error event; success emits nothing.
 */
package com.fenratro.mobile.feature.rounds.preparation

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.round.RefreshRoundDataUseCase
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParser

/**
 * Refreshes the round data and emits a shared error when the refresh fails.
 */
internal class RefreshDataHandler(
    private val viewModel: RoundPreparationSharedViewModel,
    private val errorParser: ErrorParser,
    private val refreshRoundDataUseCase: RefreshRoundDataUseCase
) {
    suspend fun refresh() {
        viewModel.refreshLoading.value = true
        when (val response = refreshRoundDataUseCase(viewModel.roundId)) {
            is ResultWrapper.Success<*> -> Unit
            is ResultWrapper.Error -> {
                // API errors are parsed with a retry action that calls the view model's
                // refreshData again.
                val parsed = errorParser.parse(
                    e = response.error,
                    action = { viewModel.refreshData() }
                )
                viewModel.sharedEvents.value = Consumable(RoundPreparationSharedViewModel.SharedEvent.SharedError(parsed))
            }
            is ResultWrapper.Exception -> {
                // Exceptions become a generic error; the cast requires the injected parser to be
                // an ErrorParserImpl, otherwise it throws ClassCastException.
                val parsed = with(errorParser as ErrorParserImpl) { response.exception.toGenericError() }
                viewModel.sharedEvents.value = Consumable(RoundPreparationSharedViewModel.SharedEvent.SharedError(parsed))
            }
        }
        // Loading is cleared after every returned result, success or failure.
        viewModel.refreshLoading.value = false
    }
}
