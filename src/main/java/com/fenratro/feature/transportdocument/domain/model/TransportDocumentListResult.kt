/*
 * Represents a transport-document read as still loading, failed with a reason, or loaded.
 */
package com.fenratro.feature.transportdocument.domain.model

/** Union of transport-document read outcomes. */
sealed interface TransportDocumentListResult {
    data class Failed(val reason: TransportDocumentsFailureReason) : TransportDocumentListResult
    /**
     * Streams and a refresh failure can coexist, so a failed refresh need not discard streams that
     * were already loaded.
     */
    data class Loaded(
        val streams: List<TransportDocumentStream>,
        val refreshFailure: TransportDocumentsFailureReason?,
    ) : TransportDocumentListResult
    data object Loading : TransportDocumentListResult
}
