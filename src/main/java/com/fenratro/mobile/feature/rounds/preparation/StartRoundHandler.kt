/*
 * Starts the round currently held in the view model's round LiveData and sets the start loading
 * flag while this runs. A missing round is recorded as an exception and logged, and nothing is
 * started. Otherwise the use case result becomes one event: round started, a blocked dialog, a
 * confirmation request listing missing transport document fields, or an error.
 */
package com.fenratro.mobile.feature.rounds.preparation

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.round.StartRoundResult
import com.fenratro.core.usecase.round.StartRoundUseCase
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParser
import timber.log.Timber

/**
 * Starts the current round through the start use case and emits corresponding UI events.
 */
internal class StartRoundHandler(
    private val viewModel: RoundPreparationSharedViewModel,
    private val startRoundUseCase: StartRoundUseCase,
    private val crashReportService: CrashReportService,
    private val errorParser: ErrorParser
) {
    suspend fun start(completeTransportDocuments: Boolean) {
        viewModel.startLoading.value = true
        // Reads the current LiveData value, so a round must have been emitted before starting;
        // null ends the call with loading cleared.
        val currentRound = viewModel.roundLiveData.value
        if (currentRound == null) {
            val error = "Trying to start a round but couldn't get round with id: ${viewModel.roundId}"
            crashReportService.recordException(UnableToStartRoundFenratroException(error))
            Timber.e(error)
            viewModel.startLoading.value = false
            return
        }

        // An empty map is passed, and the transport document flag is forwarded unchanged.
        when (val response = startRoundUseCase(currentRound, emptyMap(), completeTransportDocuments)) {
            is ResultWrapper.Success -> {
                when (val result = response.value) {
                    StartRoundResult.Started -> viewModel.sharedEvents.value = Consumable(
                        RoundPreparationSharedViewModel.SharedEvent.RoundStarted(currentRound.id)
                    )

                    is StartRoundResult.BlockedByTransportDocument -> {
                        viewModel.sharedEvents.value = Consumable(
                            RoundPreparationSharedViewModel.SharedEvent.DisplayTransportDocumentBlockedDialog(
                                result.missingFields
                            )
                        )
                    }

                    is StartRoundResult.TransportDocumentConfirmationRequired -> {
                        viewModel.sharedEvents.value = Consumable(
                            RoundPreparationSharedViewModel.SharedEvent.ShowStartWithoutTransportDocumentsConfirmation(
                                result.missingFields
                            )
                        )
                    }
                }
            }
            is ResultWrapper.Error -> {
                // The retry action calls startRound again with the same flag.
                val parsed = errorParser.parse(
                    e = response.error,
                    action = { viewModel.startRound(completeTransportDocuments) }
                )
                // Errors with this particular code are reported tagged TRANSITION_ERROR and shown
                // as a plain message dialog; all other API errors are reported with their message
                // and emitted as a shared error.
                if (parsed.code == "000-007") {
                    crashReportService.recordException(
                        UnableToStartRoundFenratroException("TRANSITION_ERROR: ${parsed.message}")
                    )
                    viewModel.sharedEvents.value = Consumable(
                        RoundPreparationSharedViewModel.SharedEvent.DisplayErrorDialog(parsed.message)
                    )
                } else {
                    crashReportService.recordException(
                        UnableToStartRoundFenratroException(parsed.message)
                    )
                    viewModel.sharedEvents.value = Consumable(RoundPreparationSharedViewModel.SharedEvent.SharedError(parsed))
                }
            }
            is ResultWrapper.Exception -> {
                // Exceptions become a generic error and, unlike API errors, are not recorded to
                // crash reporting.
                val parsed = with(errorParser as ErrorParserImpl) { response.exception.toGenericError() }
                viewModel.sharedEvents.value = Consumable(RoundPreparationSharedViewModel.SharedEvent.SharedError(parsed))
            }
        }

        // Loading is cleared after every result branch; only the missing-round path clears it
        // earlier and returns.
        viewModel.startLoading.value = false
    }
}
