package com.fenratro.core.usecase.round.synctasks.services

import com.squareup.moshi.Moshi
import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.sync.SyncPayloadLocalSource

class SyncPayloadService(
    private val localSource: SyncPayloadLocalSource,
    val moshi: Moshi
) {
    suspend fun deletePayloadsForTask(taskId: String) {
        localSource.deleteByType(taskId)
    }

    /**
     * Payloads with a null parcelId are dropped. Each remaining group shares one parcelId and is
     * never empty, so first() below cannot throw.
     */
    /**
     * Reads a stored payload back into its request type; a payload that reads as null throws.
     */
    inline fun <reified T> parsePayload(payload: SyncPayload): T =
        moshi.adapter(T::class.java).fromJson(payload.serializedPayload)
            ?: error("Deserialized payload is null")

    suspend fun getSortedPayloadsGroupedByTask(): List<List<SyncPayload>> {
        val all = localSource.getAll()

        val grouped = all
            .filter { it.parcelId != null }
            .groupBy { it.parcelId!! }
        // Groups are ordered by their earliest TASK_COMPLETE payload, or by their earliest payload when none exists
        return grouped.values.sortedBy {
            // Example: group A completes at 50, and group B has no completion with earliest
            // payload 20, so B sorts before A. Ties keep their groupBy order.
            it
                .filter { payload -> payload.requestType == SyncRequestType.TASK_COMPLETE }
                .ifEmpty { it }
                .sortedBy { payload -> payload.timestamp }
                .first()
                .timestamp
        }
    }
}
