package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.preparation.PendingItemPrep
import com.fenratro.mobile.controlparameters.preparation.InMemoryPendingItemPrepRepository
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.PendingReassign
import kotlinx.coroutines.flow.update

private suspend fun RoundPreparationScanningViewModel.onNfcRebindConfirmed(
    reassign: PendingReassign,
) {
    val displaced = reassign.displacedTag
    if (displaced != null) {
        logService.logDebug(
            "RoundPreparationScanningViewModel",
            "NFC rebind displacing: item=${displaced.itemId} cp=${displaced.cpId} tag=${displaced.tagId}",
        )
        // The stored association goes first, then the shared in-memory maps are brought in line
        // with it.
        nfcTagAssociationLocalSource.deleteByTagId(displaced.tagId)

        sharedViewModel.apply {
            val tagsByItemValue = _tagsByItem.value ?: emptyMap()
            val cps = tagsByItemValue[displaced.itemId]
            if (cps != null && cps.containsKey(displaced.cpId)) {
                val updatedCps = cps.minus(displaced.cpId)
                _tagsByItem.value =
                    if (updatedCps.isEmpty()) {
                        tagsByItemValue.minus(displaced.itemId)
                    } else {
                        tagsByItemValue.plus(displaced.itemId to updatedCps)
                    }
            }

            val itemsWithTagsValue = _itemsWithTags.value ?: emptyMap()
            val closedItemIds = itemsWithTagsValue[displaced.itemId] ?: emptySet()
            // Skipped when the control parameter is already in the set, which avoids a redundant
            // emission.
            if (!closedItemIds.contains(displaced.cpId)) {
                _itemsWithTags.value =
                    itemsWithTagsValue.plus(displaced.itemId to closedItemIds.plus(displaced.cpId))
            }
        }
    }

    val pendingDisplaced = reassign.displacedPendingPrep
    if (pendingDisplaced != null) {
        // Requires the in-memory repository implementation; the cast throws for any other.
        val (itemId, cpId) = pendingDisplaced
        (pendingItemPrepRepository as InMemoryPendingItemPrepRepository).mutableItemsFlow.update { list ->
            list.map { prep ->
                if (prep.itemId != itemId || !prep.captured.containsKey(cpId)) {
                    return@map prep
                }
                // A placeholder prep also loses its assigned item when a captured value is
                // removed.
                when (prep) {
                    is PendingItemPrep.ForItem -> prep.copy(captured = prep.captured - cpId)
                    is PendingItemPrep.ForPlaceholder -> prep.copy(captured = prep.captured - cpId, assignedItem = null)
                }
            }
        }
    }

    // Unlinks the tag previously bound to the target item and control parameter.
    reassign.displacedBinding?.let { existing ->
        nfcTagAssociationLocalSource.deleteByItemAndCp(existing.itemId, existing.cpId)
    }

    // Applied last, so the new binding never coexists with any binding it displaces.
    applyCapturedResult(reassign.result)
}
