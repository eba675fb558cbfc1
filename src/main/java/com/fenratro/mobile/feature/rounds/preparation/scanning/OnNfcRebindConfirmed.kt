/*
 * Carries out a confirmed NFC rebind from a PendingReassign. It first removes each recorded
 * conflict and then applies the captured result. A displaced stored association is deleted and its
 * value dropped from the shared captured values. A displaced pending prep loses its captured
 * entry. The item and control parameter's binding to another tag is deleted. Only after all of
 * that is the new result applied.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.preparation.PendingItemPrep
import com.fenratro.mobile.controlparameters.preparation.InMemoryPendingItemPrepRepository
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.PendingReassign
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs the confirmed rebind in the view model's scope (the dialog's positive button).
 */
internal fun RoundPreparationScanningViewModel.confirmNfcRebind(reassign: PendingReassign) {
    // Running in viewModelScope ties the work to the view model's lifetime.
    viewModelScope.launch { onNfcRebindConfirmed(reassign) }
}

private suspend fun RoundPreparationScanningViewModel.onNfcRebindConfirmed(
    reassign: PendingReassign,
) {
    val displaced = reassign.displacedTag
    if (displaced != null) {
        logService.logDebug(
            "RoundPreparationScanningViewModel",
            "NFC rebind displacing: item=${displaced.itemId} cp=${displaced.cpId} tag=${displaced.nfcTagId}",
        )
        // The stored association goes first, then the shared captured values are brought in line
        // with it.
        nfcTagAssociationLocalSource.deleteByTagId(displaced.nfcTagId)

        sharedViewModel.apply {
            // Missing captured values are treated as empty, and nothing is written unless the
            // displaced control parameter is present.
            val capturedByItem = capturedValues.value ?: emptyMap()
            val cps = capturedByItem[displaced.itemId]
            if (cps != null && cps.containsKey(displaced.cpId)) {
                val updatedCps = cps.minus(displaced.cpId)
                // Say item A holds cp1 and cp2; removing cp1 leaves A with cp2. If A held only
                // cp1, A is removed entirely, so no empty map is left behind.
                capturedValues.value =
                    if (updatedCps.isEmpty()) {
                        capturedByItem.minus(displaced.itemId)
                    } else {
                        capturedByItem.plus(displaced.itemId to updatedCps)
                    }
            }
        }
    }

    val pendingDisplaced = reassign.displacedPendingPrep
    if (pendingDisplaced != null) {
        val (itemId, cpId) = pendingDisplaced
        (pendingItemPrepRepository as InMemoryPendingItemPrepRepository).items.update { list ->
            list.map { prep ->
                if (prep.id != itemId || !prep.captured.containsKey(cpId)) {
                    return@map prep
                }
                // A placeholder prep also loses its assigned item, not just the captured value.
                when (prep) {
                    is PendingItemPrep.ForItem -> prep.copy(captured = prep.captured - cpId)
                    is PendingItemPrep.ForPlaceholder -> prep.copy(captured = prep.captured - cpId, assignedItem = null)
                }
            }
        }
    }

    // Deletes the item and control parameter's association with its earlier tag before the new
    // result is applied.
    reassign.displacedBinding?.let { existing ->
        nfcTagAssociationLocalSource.deleteByItemAndCp(existing.itemId, existing.cpId)
    }

    applyCapturedResult(reassign.result)
}
