/*
 * Decides whether a control parameter value captured from an NFC tag can be applied at once or
 * needs the user to confirm a rebind. It looks for three conflicts: the tag is already stored for
 * another item or control parameter, a pending unsaved prep holds the tag, or this item and
 * control parameter are bound to a different tag. With no conflict it applies the result.
 * Otherwise it keeps a PendingReassign for the confirmation path and posts a confirmation event.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.PendingReassign
import com.fenratro.mobile.shared.Consumable

private suspend fun RoundPreparationScanningViewModel.onCaptureResult(
    scannedTagId: String,
    result: CaptureControlParameterResult,
) {
    val existing = nfcTagAssociationLocalSource.findByTagId(scannedTagId)
    val duplicateTag =
        nfcTagAssociationLocalSource.findByItemAndCp(result.id, result.cpId)

    // Suppose the tag is already stored for this same item and control parameter. Scanning it
    // again just rebinds it to itself, so it is not a conflict.
    val selfRebind = existing != null && existing.itemId == result.id && existing.cpId == result.cpId
    val effectiveDuplicate = if (selfRebind) null else existing

    // A pending, not yet saved prep may already hold the scanned tag under another item or control parameter
    val displacedPendingPrep =
        pendingItemPrepRepository.itemsFlow.value
            .firstNotNullOfOrNull { prep ->
                prep.captured.firstNotNullOfOrNull { (cpId, binding) ->
                    if (prep.id == result.id && cpId == result.cpId) return@firstNotNullOfOrNull null
                    // Matches another pending prep whose captured value was read from the scanned tag.
                    if (binding.nfcTagId == scannedTagId) Pair(prep.id, cpId) else null
                }
            }

    // A stored binding for this item and control parameter counts only when it points at a
    // different tag.
    val effectiveDuplicateTag = duplicateTag?.takeIf { it.nfcTagId != scannedTagId }

    if (effectiveDuplicate == null && displacedPendingPrep == null && effectiveDuplicateTag == null) {
        applyCapturedResult(result)
        return
    }

    pendingReassign =
        PendingReassign(
            result = result,
            displacedTag = effectiveDuplicate,
            displacedPendingPrep = displacedPendingPrep,
            displacedBinding = effectiveDuplicateTag,
        )
    // A stored association is reported ahead of a pending prep, though pendingReassign keeps both.
    val displacement =
        when {
            effectiveDuplicate != null ->
                Event.TagDisplacement(effectiveDuplicate.itemId, effectiveDuplicate.cpId)
            displacedPendingPrep != null ->
                Event.TagDisplacement(displacedPendingPrep.first, displacedPendingPrep.second)
            else -> null
        }
    events.postValue(
        Consumable(
            Event.NfcRebindConfirmation(
                tagAlreadyOnOther = displacement,
                itemAlreadyHasOther = effectiveDuplicateTag?.nfcTagId,
            ),
        ),
    )
}
