/*
 * Declares suspend calls to read, insert and delete stored SyncPayload records.
 */
package com.fenratro.core.sync

import com.fenratro.core.model.SyncRequestType

interface SyncPayloadLocalSource {
    suspend fun get(payloadId: String): SyncPayload?

    suspend fun getByType(type: SyncRequestType): List<SyncPayload>

    suspend fun insert(item: SyncPayload)

    suspend fun hasPendingSyncPayloads(): Boolean

    /**
     * Unlike getByType, this takes a String pattern over payload ids rather than a
     * SyncRequestType.
     */
    suspend fun deleteByType(payloadIdPattern: String)

    suspend fun getAll(): List<SyncPayload>
}
