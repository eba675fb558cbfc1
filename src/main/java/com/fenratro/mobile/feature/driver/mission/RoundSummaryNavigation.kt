/*
 * Prepares a round and its tasks through the view model's use case, then posts one consumable
 * event: GoToRoundSummary on success, or ShowError otherwise. The platform, user and metadata
 * scope are read from the view model at call time and passed to the use case. A parsed error's
 * retry repeats this navigation through RetryGoToRoundSummary.
 */
package com.fenratro.mobile.feature.driver.mission

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl

internal class RoundSummaryNavigation(
    private val viewModel: MyMissionViewModel,
    private val round: Round,
    private val roundId: String,
    private val withAnimation: Boolean,
    private val fromNotification: Boolean
) {
    suspend fun run() {
        val events = viewModel.events
        val useCase = viewModel.startRoundPreparationWithTaskPreparationUseCase
        val platform: Platform? = viewModel.platform.value
        // GPS security counts as off while the platform is not known.
        val isGpsLocationEnabled = platform?.disabledGpsSecurity?.not() ?: false
        val user: User? = viewModel.user.value
        // Throws if the metadata scope is null, so the use case never runs.
        val scope = viewModel.metadataScopeUtil.scope!!
        when (val result = useCase.invoke(round, isGpsLocationEnabled, user, scope)) {
            is ResultWrapper.Success<*> -> {
                events.value = Consumable(
                    MyMissionViewModel.Event.GoToRoundSummary(roundId, withAnimation, fromNotification)
                )
            }

            is ResultWrapper.Error -> {
                // The retry callback reruns the same navigation with the same round, id and flags.
                val error = viewModel.errorParser.parse(
                    result.error,
                    { RetryGoToRoundSummary(viewModel, roundId, withAnimation, fromNotification, round).invoke() }
                )
                events.value = Consumable(MyMissionViewModel.Event.ShowError(error))
            }

            is ResultWrapper.Exception -> {
                // Exceptions skip parsing and become a generic error, and the cast throws unless
                // the parser is ErrorParserImpl.
                val error = with(viewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                events.value = Consumable(MyMissionViewModel.Event.ShowError(error))
            }
        }
    }
}
