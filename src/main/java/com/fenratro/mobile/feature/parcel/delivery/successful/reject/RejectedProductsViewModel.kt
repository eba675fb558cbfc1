/*
 * Screen view model that forwards the RejectedProductsDelegate members to the injected delegate.
 * It merges four live sources into the displayed row list and turns scanned barcodes into one-shot
 * events wrapped in Consumable.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.combineFourSources

class RejectedProductsViewModel(val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    val delegate: RejectedProductsDelegate,
    val logService: LogService)
    : ViewModel(),
    RejectedProductsDelegate by delegate {

    /**
     * Events the screen observes; this class itself emits only NavigateToInputDialog and
     * InvalidBarcode.
     */
    sealed class Event {
        object ManualBarcodeInput : Event()
        object ScanBarcode : Event()
        object InvalidBarcode : Event()

        data class NavigateToInputDialog(val productId: String, val alreadyAddedAmount: Float, val rejectionReasonId: String?) : Event()

        data class DisplayReasonSelectionDialog(val type: String?) : Event()
    }

    val eventsLiveData = MutableLiveData<Consumable<Event>>()
    /**
     * The lambda receives the values in the order the sources are listed: collapsed sections,
     * theme string, reason flag, input map. The combiner's result is cast without a check.
     */
    val combinedState =
            combineFourSources(
                    delegate.reasonsState,
                    sharedViewModel.themeLiveData,
                    delegate.totalsState,
                    delegate.rejectionEvents
            ) { collapsed, primaryColor, reasonRequired, inputs ->
                @Suppress("UNCHECKED_CAST")
                RejectedProductsCombiner(this).invoke(collapsed, primaryColor, reasonRequired, inputs) as List<RejectedProductUiModel>
            }

    /**
     * Finds the first product whose barcode matches. If one is found, the screen navigates to the
     * amount dialog with its current amount as a Float, or 0 when it has no input, and its reason
     * id, if any. For example, an amount of 2.5 becomes 2.5f. A null map or an unknown barcode
     * emits InvalidBarcode.
     */
    fun onBarcodeScanned(barcode: String) {
        val productMap = delegate.rejectionEvents.value
        val product = productMap?.keys?.firstOrNull { it.barcode == barcode }
        val productInput = product?.let { productMap?.get(it) }
        if (product != null) {
            eventsLiveData.value =
                    Consumable(Event.NavigateToInputDialog(
                                    productId = product.id,
                                    alreadyAddedAmount = (productInput?.amount ?: 0.0).toFloat(),
                                    rejectionReasonId = productInput?.reason?.id))
        } else {
            eventsLiveData.value = Consumable(Event.InvalidBarcode)
        }
    }
}
