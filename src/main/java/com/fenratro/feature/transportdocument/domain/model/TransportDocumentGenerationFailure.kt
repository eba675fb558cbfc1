package com.fenratro.feature.transportdocument.domain.model

/**
 * Why a generation failed: offline, an error, or the wait for the new versions ran out.
 */
enum class TransportDocumentGenerationFailure {
    OFFLINE,
    ERROR,
    TIMEOUT,
}
