/*
 * Drives the recipient identification screen. UI events arrive through onEvent and are logged as
 * user actions. Confirm, skip and retry then lead to identify, which asks the repository behind
 * the use case to record the identification for recipientId. Progress and failure flags live in
 * state, while a successful save is signalled once through navigationEvents. A failed attempt
 * keeps its skip reason so that a retry repeats the same request.
 */
package com.fenratro.feature.recipientidentification.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.feature.recipientidentification.data.repository.RecipientIdentificationRepositoryImpl
import com.fenratro.feature.recipientidentification.domain.model.IdentificationMethod
import com.fenratro.feature.recipientidentification.domain.model.IdentificationResult
import com.fenratro.feature.recipientidentification.domain.model.IdentificationSkipReason
import com.fenratro.feature.recipientidentification.domain.usecase.IdentifyRecipientUseCase
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.shared.contactless.presentation.UiSkipReason
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecipientIdentificationViewModel(
    private val recipientId: String,
    private val identifyRecipientUseCase: IdentifyRecipientUseCase,
    private val logService: LogService,
) : ViewModel() {
    /**
     * The only writer of screen state; the UI sees the read-only state view.
     */
    private val _state = MutableStateFlow(RecipientIdentificationScreenState())
    val state: StateFlow<RecipientIdentificationScreenState> = _state.asStateFlow()

    /**
     * A buffered channel lets trySend succeed while no collector is active. receiveAsFlow hands
     * each event to one collector only, so Identified is not replayed when the screen collects
     * again, unlike state.
     */
    private val _navigationEvents = Channel<NavigationEvent>(Channel.BUFFERED)
    val navigationEvents: Flow<NavigationEvent> = _navigationEvents.receiveAsFlow()

    /**
     * Stays null until a request fails. A retry before any failure therefore sends a plain
     * confirmation with no reason.
     */
    private var lastSkipReason: IdentificationSkipReason? = null

    fun onEvent(event: UiEvent) {
        when (event) {
            UiEvent.CodeConfirmed -> {
                (logService as FenratroLogService).logUserAction(LOG_COMPONENT, "onIdentified")
                identify(unableToIdentifyReason = null)
            }
            is UiEvent.Skipped -> {
                (logService as FenratroLogService).logUserAction(LOG_COMPONENT, "onSkipped: ${event.reason}")
                identify(
                    unableToIdentifyReason = when (event.reason) {
                        UiSkipReason.QR_NOT_RECEIVED -> IdentificationSkipReason.QR_NOT_RECEIVED
                        UiSkipReason.NO_PHONE -> IdentificationSkipReason.NO_PHONE
                        UiSkipReason.NO_NETWORK -> IdentificationSkipReason.NO_NETWORK
                        UiSkipReason.QR_UNREADABLE -> IdentificationSkipReason.QR_UNREADABLE
                        UiSkipReason.QR_INVALID -> IdentificationSkipReason.QR_INVALID
                        UiSkipReason.OTHER_PERSON -> IdentificationSkipReason.OTHER_PERSON
                        UiSkipReason.MESSAGE_NOT_FOUND -> IdentificationSkipReason.MESSAGE_NOT_FOUND
                        UiSkipReason.DRIVER_DEVICE_ISSUE -> IdentificationSkipReason.DRIVER_DEVICE_ISSUE
                    },
                )
            }
            UiEvent.RetryTapped -> {
                (logService as FenratroLogService).logUserAction(LOG_COMPONENT, "onRetryTapped")
                // Hides the failure before the new attempt so it is not shown while saving.
                _state.update { it.copy(isFailureShown = false) }
                identify(unableToIdentifyReason = lastSkipReason)
            }
            // Only hides the failure; lastSkipReason is kept.
            UiEvent.FailureDismissed -> _state.update { it.copy(isFailureShown = false) }
        }
    }

    private fun identify(unableToIdentifyReason: IdentificationSkipReason?) {
        // Drops the call while a request is in flight, so a double tap sends one identification.
        if (_state.value.isSaving) return

        _state.update { it.copy(isSaving = true) }

        viewModelScope.launch {
            // The method is always QR. A null reason means the code was confirmed; a non-null one
            // comes from a skip or a retried skip.
            when (
                (identifyRecipientUseCase.repository as RecipientIdentificationRepositoryImpl).identifyRecipient(
                    recipientId,
                    IdentificationMethod.QR,
                    unableToIdentifyReason,
                )
            ) {
                IdentificationResult.Saved -> {
                    _state.update { it.copy(isSaving = false) }
                    // isSaving is cleared first, so the state is idle when the screen reacts to
                    // navigation.
                    _navigationEvents.trySend(NavigationEvent.Identified)
                }
                IdentificationResult.Failed -> {
                    // Remembered so that a retry resends the same reason
                    lastSkipReason = unableToIdentifyReason
                    // Clearing saving and showing the failure in one update means no state has
                    // both flags true.
                    _state.update { it.copy(isSaving = false, isFailureShown = true) }
                }
            }
        }
    }

    private companion object {
        const val LOG_COMPONENT = "RecipientIdentificationViewModel"
    }
}
