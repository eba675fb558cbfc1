/*
 * Lists the user actions sent to the view model's onEvent; SignatureEvent members are handled only
 * in the signature stage, and BackEvent members are matched one by one.
 */
package com.fenratro.feature.recipientsurvey.presentation

sealed interface UiEvent {
    sealed interface BackEvent : UiEvent

    sealed interface SignatureEvent : UiEvent

    data object StartTapped : UiEvent

    data object SkipTapped : UiEvent

    data object ConfirmTapped : UiEvent

    data object RefreshTapped : UiEvent

    data object BackTapped : BackEvent

    data object BackConfirmed : BackEvent

    data object BackDialogDismissed : BackEvent

    data object FormExited : UiEvent

    data object SignatureConfirmed : SignatureEvent

    data class NameChanged(val name: String) : SignatureEvent

    data object ClearSignatureTapped : SignatureEvent

    data object SignatureDialogDismissed : SignatureEvent
}
