package com.fenratro.library.scanner

/**
 * Coarse-grained status shown to the host app.
 */
sealed interface ScannerStatus {
    /** UI not visible, scanner not bound. */
    data object Idle : ScannerStatus

    /** Scanning session open. */
    data object Reading : ScannerStatus

    /** A frame was detected; resolution running. */
    data object Resolving : ScannerStatus

    /** Permission denied / unavailable; can't bind. */
    data object PermissionMissing : ScannerStatus

    /** No ScanMethod can be bound. */
    data object NoMethodAvailable : ScannerStatus

    /**
     * Terminal error state; cause holds the exception reported for the session.
     */
    data class Failed(val cause: Exception) : ScannerStatus
}
