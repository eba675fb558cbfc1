/*
 * Forwards both cleanup calls unchanged to the repository and returns its results. It adds no
 * logic of its own.
 */
package com.fenratro.feature.transportdocument.data.cleanup

import com.fenratro.core.shared.RoundDataCleaner
import com.fenratro.feature.transportdocument.domain.repository.TransportDocumentRepository

/**
 * [RoundDataCleaner] for transport documents.
 */
public class TransportDocumentRoundDataCleaner(
    private val repository: TransportDocumentRepository,
) : RoundDataCleaner {
    override suspend fun clearForRound(roundId: String) = repository.clearForRound(roundId)

    /**
     * The list names rounds whose data is kept.
     */
    override suspend fun clearExceptRounds(roundIds: List<String>) = repository.clearExceptRounds(roundIds)
}
