package com.fenratro.core.repository.preparation

import com.fenratro.core.model.preparation.PendingItemPrep
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds item preparations (readings, NFC tags) that are not yet submitted.
 */
interface PendingItemPrepRepository {
    val itemsFlow: StateFlow<List<PendingItemPrep>>

    fun upsert(prep: PendingItemPrep)

    fun removeById(id: String)

    fun clearPayloads(itemId: String)
}
