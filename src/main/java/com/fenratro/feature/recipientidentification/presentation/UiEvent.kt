/*
 * User actions the view model handles: confirming the code, skipping with a reason, retrying and
 * dismissing a failure.
 */
package com.fenratro.feature.recipientidentification.presentation

import com.fenratro.shared.contactless.presentation.UiSkipReason

sealed interface UiEvent {
    data object CodeConfirmed : UiEvent
    data class Skipped(val reason: UiSkipReason) : UiEvent
    data object RetryTapped : UiEvent
    data object FailureDismissed : UiEvent
}
