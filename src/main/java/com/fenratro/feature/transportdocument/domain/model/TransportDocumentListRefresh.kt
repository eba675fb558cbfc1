package com.fenratro.feature.transportdocument.domain.model

/**
 * Outcome of one fetch of the stream list. Failed carries only a reason and no streams.
 */
sealed interface TransportDocumentListRefresh {
    /**
     * A successful refresh carrying the fetched [streams].
     */
    data class Fresh(val streams: List<TransportDocumentStream>) : TransportDocumentListRefresh

    data class Failed(val reason: TransportDocumentsFailureReason) : TransportDocumentListRefresh
}
