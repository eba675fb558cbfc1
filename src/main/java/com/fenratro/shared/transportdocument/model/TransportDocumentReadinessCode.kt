package com.fenratro.shared.transportdocument.model

/**
 * Why transport documents are or are not ready for a round.
 */
enum class TransportDocumentReadinessCode {
    DISABLED,
    READY,
    MISSING_FIELDS,
    NOT_CONFIGURED,
    UNKNOWN,
}
