/*
 * Turns a round's transport-document list outcome and its sender names into a presentation state.
 * observeLatest combines the two repository flows, so nothing is emitted until both have emitted
 * once. After that, each emission from either flow re-runs the mapping with the other flow's
 * latest value, and equal consecutive results are dropped.
 */
package com.fenratro.feature.transportdocument.domain.usecase

import com.fenratro.feature.transportdocument.data.repository.RoundSenderNamesRepositoryImpl
import com.fenratro.feature.transportdocument.data.repository.TransportDocumentRepositoryImpl
import com.fenratro.feature.transportdocument.domain.model.LatestTransportDocuments
import com.fenratro.feature.transportdocument.domain.model.SenderTransportDocument
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentListResult
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentVersionStatus
import com.fenratro.feature.transportdocument.domain.repository.RoundSenderNamesRepository
import com.fenratro.feature.transportdocument.domain.repository.TransportDocumentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Combines transport-document list + round sender names into a presentation model.
 */
class ObserveLatestTransportDocumentsUseCase(
    private val transportDocumentRepository: TransportDocumentRepository,
    private val roundSenderNamesRepository: RoundSenderNamesRepository,
) {
    fun observeLatest(roundId: String): Flow<LatestTransportDocuments> {
        val docsFlow = (transportDocumentRepository as TransportDocumentRepositoryImpl).observeTransportDocumentListResult(roundId)
        val namesFlow = (roundSenderNamesRepository as RoundSenderNamesRepositoryImpl).observeSenderNames(roundId)

        return docsFlow.combine(namesFlow) { result, names ->
            when (result) {
                // Loading maps straight across and ignores names, though combine still waits for
                // the names flow's first value.
                TransportDocumentListResult.Loading -> LatestTransportDocuments.Loading
                is TransportDocumentListResult.Loaded -> {
                    // Each stream contributes at most one document, taken from the first GENERATED
                    // version in list order, and streams without one are dropped.
                    val documents = result.streams.mapNotNull { stream ->
                        val latest = stream.versions.firstOrNull { it.status == TransportDocumentVersionStatus.GENERATED }
                            ?: return@mapNotNull null
                        // A GENERATED version without a url drops the whole stream instead of
                        // falling back to a later GENERATED version.
                        val url = latest.url ?: return@mapNotNull null
                        SenderTransportDocument(
                            senderId = stream.senderId,
                            senderName = names.namesByReference[stream.senderId],
                            documentUrl = url,
                        )
                    }
                    // Pending while any stream still has a version awaiting generation.
                    val isPdfGenerationPending = result.streams.any { stream ->
                        stream.versions.any { it.status == TransportDocumentVersionStatus.PENDING }
                    }
                    // Example: versions [PENDING, GENERATED with url u] give a document with url u
                    // and generating true, while [GENERATED with null url] give no document and
                    // generating false. The refresh failure passes through unchanged alongside
                    // whatever documents remain.
                    LatestTransportDocuments.Loaded(
                        documents = documents,
                        refreshFailureReason = result.refreshFailure,
                        generating = isPdfGenerationPending,
                    )
                }
                is TransportDocumentListResult.Failed -> LatestTransportDocuments.Failed(result.reason)
            }
        }.distinctUntilChanged()
    }
}
