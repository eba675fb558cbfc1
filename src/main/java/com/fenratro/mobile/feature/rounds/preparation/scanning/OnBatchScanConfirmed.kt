/*
 * Prepares a whole batch of scanned parcel items in one call and reports the outcome through view
 * model events. A loading dialog is shown first, and the item ids go to the use case under their
 * parcel's id. The result is mapped to a success, error or generic-error event, and the dialog is
 * hidden just before that event is emitted.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParserImpl
import timber.log.Timber

internal suspend fun RoundPreparationScanningViewModel.onBatchScanConfirmed() {
    // This throws if batchScanItems was not set beforehand or the round step has no parcel id.
    val scannedItems = batchScanItems!!
    val roundStep = scannedItems.roundStep
    val itemIds = scannedItems.parcelItems.map(ParcelItem::id)
    val parcelId = roundStep.parcel?.id!!

    events.value = Consumable(Event.ShowPrepareItemsInBulkLoadingDialog)
    Timber.d("Starting prepare group items")

    val parcelOpResult = prepareGroupItemsUseCase(parcelId, ArrayList(itemIds))

    Timber.d("Ended prepare group items")
    val event: Event =
        when (parcelOpResult) {
            is ResultWrapper.Success -> {
                // A round step without a sequence is reported as -1.
                Event.ItemScanned.PreparedSuccessfully(roundStep.sequence ?: -1)
            }
            is ResultWrapper.Error -> toErrorEvent(parcelOpResult.error, false)
            is ResultWrapper.Exception -> Event.ShowError(with(sharedViewModel.errorParser as ErrorParserImpl) { parcelOpResult.exception.toGenericError() })
        }

    // Only success clears the batch, so after an error the same items can be confirmed again.
    // scanInProgress is reset in every case.
    if (event is Event.ItemScanned.PreparedSuccessfully) {
        batchScanItems = null
        batchScanInProgress.postValue(false)
    }
    scanInProgress = false

    // Both assignments are synchronous, so observers get the hide event before the result event.
    events.value = Consumable(Event.HidePrepareItemsInBulkLoadingDialog)
    events.value = Consumable(event)
}
