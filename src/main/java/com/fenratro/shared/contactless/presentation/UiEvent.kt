/*
 * Closed set of user actions the QR screen can raise. Because the interface is sealed, a when
 * expression over it must cover every case.
 */
package com.fenratro.shared.contactless.presentation

sealed interface UiEvent {
    data object StartScanningTapped : UiEvent
    data object AllowCameraTapped : UiEvent
    data object OpenSettingsTapped : UiEvent
    data object BackTapped : UiEvent
    data object SkipTapped : UiEvent
    data object SkipDismissed : UiEvent
    /**
     * The only event that carries a payload, the selected skip reason.
     */
    data class SkipReasonSelected(val reason: UiSkipReason) : UiEvent
    data object SkipConfirmed : UiEvent
    data object TorchTapped : UiEvent
    data object ContinueTapped : UiEvent
    data object InvalidCodeDismissed : UiEvent
}
