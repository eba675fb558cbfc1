package com.fenratro.feature.transportdocument.domain.model

/**
 * Snapshot of a round's transport documents.
 */
sealed interface LatestTransportDocuments {
    data object Loading : LatestTransportDocuments

    /**
     * [refreshFailureReason] is non-null when the most recent refresh failed. [generating] is true while a
     * generation is in progress.
     */
    data class Loaded(
        val documents: List<SenderTransportDocument>,
        val refreshFailureReason: TransportDocumentsFailureReason?,
        val generating: Boolean,
    ) : LatestTransportDocuments

    /**
     * Carries no documents. Loaded instead keeps its list and reports a failed refresh through
     * refreshFailureReason.
     */
    data class Failed(val reason: TransportDocumentsFailureReason) : LatestTransportDocuments
}
