package com.fenratro.feature.transportdocument.data.source

import kotlinx.coroutines.flow.Flow

/**
 * Stored transport-document versions, one record per version.
 */
internal interface TransportDocumentLocalSource {
    /** Emits the stored versions of the round on every change. */
    fun observeVersions(roundId: String): Flow<List<TransportDocumentVersionRecord>>

    /** Replaces every stored version of the round with [records] in one write. */
    suspend fun replaceForRound(roundId: String, records: List<TransportDocumentVersionRecord>)

    /** Deletes the stored versions of every round not in [roundIds]. */
    suspend fun deleteExceptRounds(roundIds: List<String>)
}
