package com.fenratro.feature.transportdocument.presentation

/**
 * Dialog shown while regenerating: the two progress steps cannot be dismissed, the two failures
 * can.
 */
enum class UiRegenerationDialog(val dismissible: Boolean) {
    SYNCING(false),
    GENERATING(false),
    OFFLINE(true),
    FAILED(true),
}
