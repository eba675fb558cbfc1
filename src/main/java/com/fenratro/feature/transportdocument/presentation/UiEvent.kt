package com.fenratro.feature.transportdocument.presentation

/**
 * User interactions on the transport documents screen.
 */
sealed interface UiEvent {
    /**
     * Data objects give one instance per event, so repeated taps compare equal.
     */
    data object RetryTapped : UiEvent

    data object BackTapped : UiEvent

    data object RegenerateTapped : UiEvent

    data object RegenerationDialogDismissed : UiEvent

    /** The document of the given sender was requested. */
    data class ViewDocumentTapped(val senderId: String) : UiEvent
}
