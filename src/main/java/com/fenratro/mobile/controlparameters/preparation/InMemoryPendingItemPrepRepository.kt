/*
 * Holds the pending preps as an immutable list inside a state flow, and each mutation swaps in a
 * new list through update, so collectors of itemsFlow see every change. Entries are matched by id,
 * with upsert replacing, removeById dropping and clearPayloads emptying captured data.
 */
package com.fenratro.mobile.controlparameters.preparation

import com.fenratro.core.model.preparation.PendingItemPrep
import com.fenratro.core.repository.preparation.PendingItemPrepRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * In-memory [PendingItemPrepRepository] holding the pending preps in a
 * MutableStateFlow list; its contents are lost with the process.
 */
class InMemoryPendingItemPrepRepository : PendingItemPrepRepository {

    internal val items = MutableStateFlow<List<PendingItemPrep>>(emptyList())

    override val itemsFlow: StateFlow<List<PendingItemPrep>> = items.asStateFlow()

    override fun upsert(prep: PendingItemPrep) {
        // The insertion-ordered map keeps positions, so upserting a' into [a, b] gives [a', b],
        // while a new id c is appended, giving [a, b, c].
        items.update { current ->
            current.associateBy { it.id }
                .toMutableMap()
                .apply { put(prep.id, prep) }
                .values
                .toList()
        }
    }

    override fun removeById(id: String) {
        items.update { current -> current.filterNot { it.id == id } }
    }

    override fun clearPayloads(itemId: String) {
        // Each subtype is copied in its own branch; an unknown itemId leaves every entry
        // unchanged.
        items.update { current ->
            current.map { prep ->
                when (prep) {
                    is PendingItemPrep.ForItem ->
                        if (prep.id == itemId) prep.copy(captured = emptyMap()) else prep
                    is PendingItemPrep.ForPlaceholder ->
                        if (prep.id == itemId) prep.copy(captured = emptyMap()) else prep
                }
            }
        }
    }
}
