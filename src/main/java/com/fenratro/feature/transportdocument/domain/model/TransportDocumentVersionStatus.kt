package com.fenratro.feature.transportdocument.domain.model

/**
 * Generation status of one transport-document version; records store it by name.
 */
enum class TransportDocumentVersionStatus {
    PENDING,
    GENERATED,
    SKIPPED,
    FAILED,
    UNKNOWN,
}
