package com.fenratro.feature.transportdocument.domain.model

/**
 * Why reading or requesting transport documents failed: no connection, or any other error.
 */
enum class TransportDocumentsFailureReason {
    OFFLINE,
    ERROR,
}
