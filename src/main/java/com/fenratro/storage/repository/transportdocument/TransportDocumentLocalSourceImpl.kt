/*
 * Converts between stored transport document version entities and the feature layer's version
 * records, copying fields one by one in both directions. Reads build a Room flow on the database
 * that the DAO holds, run an id pattern query for the round and map each emitted list to records.
 * The DAO is cast to its generated implementation to reach that database, so any other DAO type
 * fails with a ClassCastException on the first observe. Writes hand a round's full converted list
 * to the DAO, and cleanup passes the list of rounds to keep.
 */
package com.fenratro.storage.repository.transportdocument

import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import com.fenratro.feature.transportdocument.data.source.TransportDocumentLocalSource
import com.fenratro.feature.transportdocument.data.source.TransportDocumentVersionRecord
import com.fenratro.storage.dao.IdPatternQuery
import com.fenratro.storage.dao.TransportDocumentVersionDao
import com.fenratro.storage.dao.TransportDocumentVersionDao_Impl
import com.fenratro.storage.entities.TransportDocumentVersionEntity
import com.fenratro.storage.mappers.TransportDocumentVersionEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The two directions copy the same ten fields by position, so a field added to the entity or the
 * record must be added in both observeVersions and replaceForRound, in constructor order.
 */
internal class TransportDocumentLocalSourceImpl(
    private val transportDocumentVersionDao: TransportDocumentVersionDao,
    mapper: TransportDocumentVersionEntityMapper
) : TransportDocumentLocalSource {

    // Room query flow that re-emits whenever the transport_document_version table changes
    @Suppress("UNCHECKED_CAST")
    override fun observeVersions(roundId: String): Flow<List<TransportDocumentVersionRecord>> =
        createFlow(
            (transportDocumentVersionDao as TransportDocumentVersionDao_Impl).__db,
            false,
            arrayOf("transport_document_version"),
            IdPatternQuery(roundId, 8) as (SQLiteConnection) -> List<TransportDocumentVersionEntity>
        ).map { entities ->
            entities.map { entity ->
                TransportDocumentVersionRecord(
                    entity.roundId,
                    entity.senderId,
                    entity.reference,
                    entity.version,
                    entity.status,
                    entity.displayName,
                    entity.generatedAt,
                    entity.reasonCode,
                    entity.sizeBytes,
                    entity.url
                )
            }
        }

    override suspend fun replaceForRound(roundId: String, records: List<TransportDocumentVersionRecord>) {
        // Each record keeps its own roundId, which is copied as is and never checked against the
        // roundId argument.
        transportDocumentVersionDao.replaceForRound(
            roundId,
            records.map { record ->
                TransportDocumentVersionEntity(
                    record.roundId,
                    record.senderId,
                    record.reference,
                    record.version,
                    record.status,
                    record.displayName,
                    record.generatedAt,
                    record.reasonCode,
                    record.sizeBytes,
                    record.url
                )
            }
        )
    }

    override suspend fun deleteExceptRounds(roundIds: List<String>) {
        // The list of rounds goes to the DAO unchanged, so what an empty list deletes depends on
        // the DAO query.
        transportDocumentVersionDao.deleteExceptRoundCodes(roundIds)
    }
}
