/*
 * Turns an NFC multi-scan event into a capture. The tag is looked up in the local association
 * source and rejected if it is unknown or if its item is not among the current parcel items.
 * Otherwise it is recorded as NFC-identified and completed with an NFC capture result.
 * lastNfcTagId is shared state: it suppresses repeated WrongNfcTag events for the same tag and is
 * cleared on a match.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.core.model.CaptureMode
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcMultiScanEvent
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.timeprovider.TimeProviderService

internal suspend fun ParcelCheckItemsViewModel.handleNfcTagScan(
    event: ControlParameterNfcMultiScanEvent
) {
    val tagAssociation = nfcTagAssociationLocalSource.findByTagId(event.nfcTagId)
    if (tagAssociation == null) {
        // Repeated reads of the same rejected tag raise WrongNfcTag only once, while a different
        // tag id raises it again.
        if (lastNfcTagId != event.nfcTagId) {
            lastNfcTagId = event.nfcTagId
            events.value = Consumable(ParcelCheckItemsViewModel.Event.WrongNfcTag)
        }
        return
    }

    // A tag bound to another control parameter is ignored
    if (tagAssociation.cpId != event.cpId) return

    // A null item list counts as empty, so no item can match.
    val matches = parcelItemsLiveData.value.orEmpty().any { it.id == tagAssociation.itemId }
    if (!matches) {
        if (lastNfcTagId != event.nfcTagId) {
            lastNfcTagId = event.nfcTagId
            events.value = Consumable(ParcelCheckItemsViewModel.Event.WrongNfcTag)
        }
        return
    }

    // Clearing it lets a later wrong read of a previously rejected tag raise the event again.
    lastNfcTagId = null
    logService.logDebug(
        "ParcelCheckItemsViewModel",
        "onNfcTagScanned matched: tag=${event.nfcTagId} item=${tagAssociation.itemId} cp=${tagAssociation.cpId}"
    )
    nfcIdentifiedItemsLiveData.value = nfcIdentifiedItemsLiveData.value.orEmpty() + tagAssociation.itemId
    // capturedAt is the current time as an instant string, and roundId falls back to an empty
    // string when no round is loaded.
    completeCapture(
        CaptureControlParameterResult(
            id = tagAssociation.itemId,
            cpId = tagAssociation.cpId,
            value = event.value,
            capturedAt = TimeProviderService
                .now(timeProviderService)
                .toInstant()
                .toString(),
            roundId = roundLiveData.value?.id.orEmpty(),
            taskId = tagAssociation.taskId,
            readingMethod = CaptureMode.NFC,
            nfcTagId = event.nfcTagId
        )
    )
}
