/*
 * Defines transport-document access keyed by round id: a cached stream snapshot, an observable
 * list outcome, and explicit refresh, generation and clearing calls.
 */
package com.fenratro.feature.transportdocument.domain.repository

import com.fenratro.feature.transportdocument.domain.model.GenerationRequestResult
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentListRefresh
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentListResult
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentStream
import kotlinx.coroutines.flow.Flow

/**
 * Transport documents of a round: the observed list, refreshes and generation requests.
 */
interface TransportDocumentRepository {
    suspend fun generateTransportDocuments(roundId: String, orderId: String): GenerationRequestResult

    suspend fun getCachedTransportDocumentStreams(roundId: String): List<TransportDocumentStream>

    /**
     * Collectors must handle all three outcomes, Loading, Failed and Loaded, and a Loaded value
     * may still carry a refresh failure.
     */
    fun observeTransportDocumentListResult(roundId: String): Flow<TransportDocumentListResult>

    suspend fun refreshTransportDocuments(roundId: String): TransportDocumentListRefresh

    suspend fun clearForRound(roundId: String)

    suspend fun clearExceptRounds(roundIds: List<String>)
}
