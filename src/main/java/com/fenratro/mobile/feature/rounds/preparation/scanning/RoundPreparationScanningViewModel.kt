package com.fenratro.mobile.feature.rounds.preparation.scanning

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Round
import com.fenratro.core.usecase.parcel.item.UpdateItemMetadataUseCase
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParserImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RoundPreparationScanningViewModel {
    sealed class Event {
        object HideKeyboardAndClearFocus : Event()
        object ShowPrepareItemsInBulkLoadingDialog : Event()
        object HidePrepareItemsInBulkLoadingDialog : Event()
        class ShowError(val error: Error) : Event()
    }

    private lateinit var sharedViewModel: RoundPreparationSharedViewModel
    private lateinit var round: MutableLiveData<Round?>
    private lateinit var updateItemMetadataUseCase: UpdateItemMetadataUseCase
    private lateinit var events: MediatorLiveData<Consumable<Event>>
    
     private suspend fun parcelSelected(
        parcelItem: ParcelItem,
        value: String,
        parcel: ParcelItem
    ) {
        // The scan result event is posted before the parcel id change is handled.
        events.value = Consumable(
            scanItem(parcelItem)
        )
        onParcelIdChanged(parcel.id)
    }
       private suspend fun scanItem(parcelItem: ParcelItem): Event {
            TODO()
      }
       private suspend fun handleNonAssignedBarcode(barcode: String): Event {
            TODO()
      }

      private suspend fun saveMetadata(parcel: Parcel, itemIdentifier: ItemIdentifier, metadata: Map<String, Any?>) {
        // Exactly one event is posted per update. Success hides the keyboard, while Error and
        // Exception both become ShowError. The Exception branch requires the shared parser to be
        // an ErrorParserImpl.
        events.value =
            Consumable(
                when (
                    val result = updateItemMetadataUseCase.updateMetadata(
                        parcel, itemIdentifier.itemId, metadata
                    )
                ) {
                    is ResultWrapper.Success -> Event.HideKeyboardAndClearFocus
                    is ResultWrapper.Error -> Event.ShowError(sharedViewModel.errorParser.parse(result.a))
                    is ResultWrapper.Exception -> Event.ShowError((sharedViewModel.errorParser as ErrorParserImpl).toGenericError(result.a))
                }
            )
    }
     /**
      * Paired with hidePrepareItemsInBulkLoadingDialog so the bulk loading dialog gets dismissed.
      */
     private fun showPrepareItemsInBulkLoadingDialog() {
        events.value =
            Consumable(Event.ShowPrepareItemsInBulkLoadingDialog)
    }

    private fun hidePrepareItemsInBulkLoadingDialog() {
        events.value =
            Consumable(Event.HidePrepareItemsInBulkLoadingDialog)
    }

     /**
      * Reruns the same non-assigned barcode handling and posts its resulting event.
      */
     private suspend fun retryHandleNonAssignedBarcode(barcode: String) {
        events.value =
            Consumable(handleNonAssignedBarcode(barcode))
    }

    private fun onParcelIdChanged(s: String){

    }

    /**
     * Each barcode is paired with the items of every stop's parcel, read from the round at
     * emission time. A null round or stops gives an empty list, and stops without a parcel add
     * nothing.
     */
    private fun Flow<ScannedBarcode>.barcodeWithItems(): Flow<Pair<ScannedBarcode, List<ParcelItem>>> = map {
        val parcels = round.value?.stops?.flatMap { roundStep ->
            roundStep.parcel?.items ?: emptyList()
        } ?: emptyList()
        it to parcels
    }
}
