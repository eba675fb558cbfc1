package com.fenratro.feature.transportdocument.presentation

import kotlinx.collections.immutable.PersistentList

/**
 * UI state for the transport documents screen.
 */
sealed interface UiDocumentsState {

    /**
     * Loading, Offline and Failed carry no documents; only Loaded keeps a list, with
     * refreshFailure for later errors.
     */
    data object Loading : UiDocumentsState

    /**
     * Documents are available. [refreshFailure] is non-null when a refresh failed while the list is
     * shown; [generating] is tracked separately from it.
     */
    data class Loaded(
        val documents: PersistentList<UiSenderTransportDocument>,
        val refreshFailure: UiRefreshFailureReason?,
        val generating: Boolean,
    ) : UiDocumentsState

    data object Offline : UiDocumentsState

    data object Failed : UiDocumentsState
}
