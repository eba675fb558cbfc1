package com.fenratro.feature.transportdocument.presentation

/**
 * Why the refresh of a shown document list failed.
 */
enum class UiRefreshFailureReason {
    OFFLINE,
    ERROR,
}
