/*
 * Before a control-parameter capture is completed, checks that the scanned NFC tag is not bound to
 * a different item.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult
import com.fenratro.mobile.shared.Consumable

internal suspend fun ParcelCheckItemsViewModel.handleCaptureResult(
    tagId: String,
    result: CaptureControlParameterResult
) {
    val tagOwner = nfcTagAssociationLocalSource.findByTagId(tagId)
    // A tag with no owner passes through. Only a tag bound to another item id is rejected, with a
    // warning and a WrongNfcTag event, and that capture is dropped.
    if (tagOwner != null && tagOwner.itemId != result.id) {
        logService.logWarning(
            "ParcelCheckItemsViewModel",
            "Wrong NFC tag: scanned=$tagId bound to ${tagOwner.itemId}, expected ${result.id}",
            null
        )
        events.value = Consumable(ParcelCheckItemsViewModel.Event.WrongNfcTag)
        return
    }
    completeCapture(result)
}
