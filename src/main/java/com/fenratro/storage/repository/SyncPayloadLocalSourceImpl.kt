/*
 * Stores sync payloads through SyncPayloadDao and converts rows to SyncPayload models field by
 * field, in the same argument order for get and getAll. Type lookups load every payload and filter
 * in memory, while the pending check and deletion go straight to the DAO.
 */
package com.fenratro.storage.repository

import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.storage.dao.SyncPayloadDao
import com.fenratro.storage.entities.SyncPayloadEntity
import com.fenratro.storage.mappers.SyncPayloadMapper

class SyncPayloadLocalSourceImpl(
    val dao: SyncPayloadDao,
    private val mapper: SyncPayloadMapper
) : SyncPayloadLocalSource {

    /**
     * Returns null when the DAO finds no row for the id.
     */
    override suspend fun get(payloadId: String): SyncPayload? {
        return dao.get(payloadId)?.let {
            SyncPayload(
                it.id,
                it.serializedPayload,
                it.requestType,
                it.parcelId,
                it.timestamp
            )
        }
    }

    /**
     * Loads all rows and then filters by requestType, so the cost grows with the whole table. A
     * type with no rows gives an empty list.
     */
    override suspend fun getByType(type: SyncRequestType): List<SyncPayload> {
        return getAll().filter { it.requestType == type }
    }

    override suspend fun insert(item: SyncPayload) {
        // The payload id goes into the entity's first constructor argument. get and getAll read
        // id back as SyncPayload's first argument.
        val entity = SyncPayloadEntity(
            item.payloadId,
            serializedPayload = item.serializedPayload,
            requestType = item.requestType,
            parcelId = item.parcelId,
            timestamp = item.timestamp,
        )
        dao.insert(entity)
    }

    override suspend fun hasPendingSyncPayloads(): Boolean {
        // True when at least one payload row exists, whatever its type.
        return dao.getAllSyncPayloadsCount() > 0
    }

    override suspend fun deleteByType(payloadIdPattern: String) {
        // The string goes unchanged to dao.deleteByType, so how it matches rows is decided by that
        // DAO query.
        dao.deleteByType(payloadIdPattern)
    }

    override suspend fun getAll(): List<SyncPayload> {
        return dao.getAll().map {
            SyncPayload(
                it.id,
                it.serializedPayload,
                it.requestType,
                it.parcelId,
                it.timestamp
            )
        }
    }
}
