package com.fenratro.shared.contactless.presentation

/**
 * What is shown over the scanner: the skip reasons (with the one picked so far) or the
 * invalid-code notice.
 */
sealed interface UiOverlay {
    data class SkipReasons(val selectedReason: UiSkipReason?) : UiOverlay
    data object InvalidCode : UiOverlay
}
