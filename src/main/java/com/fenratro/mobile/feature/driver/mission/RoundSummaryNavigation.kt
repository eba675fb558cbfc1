package com.fenratro.mobile.feature.driver.mission

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParserImpl

internal class RoundSummaryNavigation(
    private val viewModel: MyMissionViewModel,
    private val round: Round,
    private val roundId: String,
    private val withAnimation: Boolean,
    private val fromNotification: Boolean
) {
    /**
     * Each result branch posts exactly one event; GoToRoundSummary is posted only on success.
     */
    suspend fun run() {
        val events = viewModel.events
        val useCase = viewModel.startRoundPreparationWithTaskPreparationUseCase
        val platform: Platform? = viewModel.rounds.value
        // Task preparation counts as disabled when the platform or its features are null.
        val canStart = platform?.features?.isTaskPreparationEnabled ?: false
        val user: User? = viewModel.roundsInput.value
        val scope = viewModel.metadataScopeUtil.scope
        when (val result = useCase.invoke(round, canStart, user, scope)) {
            is ResultWrapper.Success -> {
                events.value = Consumable(
                    MyMissionViewModel.Event.GoToRoundSummary(roundId, withAnimation, fromNotification)
                )
            }

            is ResultWrapper.Error -> {
                // Error results get a retry action carrying the same round and navigation
                // arguments.
                val error = viewModel.errorParser.parse(
                    result.error,
                    RetryGoToRoundSummary(viewModel, roundId, withAnimation, fromNotification, round)
                )
                events.value = Consumable(MyMissionViewModel.Event.ShowError(error))
            }

            is ResultWrapper.Exception -> {
                // Exceptions get a generic error with no retry action; the cast throws unless
                // errorParser is ErrorParserImpl.
                val error = (viewModel.errorParser as ErrorParserImpl).toGenericError(result.exception)
                events.value = Consumable(MyMissionViewModel.Event.ShowError(error))
            }
        }
    }
}
