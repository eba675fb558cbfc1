package com.fenratro.storage.repository.transportdocument

import androidx.room.coroutines.createFlow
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
 * Reads transport document versions directly from the DAO's Room database. The DAO must be the
 * generated TransportDocumentVersionDao_Impl, or observe throws ClassCastException. Every change
 * to the table reruns the query, and each result is copied field by field into records, so an
 * empty table emits an empty list.
 */
class TransportDocumentLocalSourceImpl(
    private val transportDocumentVersionDao: TransportDocumentVersionDao,
    mapper: TransportDocumentVersionEntityMapper
) : TransportDocumentLocalSource {

    // Room query flow that re-emits whenever the transport_document_version table changes
    override fun observe(idPattern: String): Flow<List<TransportDocumentVersionRecord>> =
        createFlow<List<TransportDocumentVersionEntity>>(
            (transportDocumentVersionDao as TransportDocumentVersionDao_Impl).__db,
            false,
            arrayOf("transport_document_version"),
            IdPatternQuery(idPattern, 8)
        ).map { entities ->
            entities.map { entity ->
                TransportDocumentVersionRecord(
                    entity.id,
                    entity.transportDocumentId,
                    entity.version,
                    entity.type,
                    entity.status,
                    entity.url,
                    entity.localPath,
                    entity.createdAt,
                    entity.updatedAt,
                    entity.synced
                )
            }
        }

}
