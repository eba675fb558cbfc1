/*
 * Builds the item rows from the flow's parcel and the per-item delivered quantities.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items

import androidx.lifecycle.ViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.shared.extensions.combineTwoLiveData

class ParcelItemsListViewModel(
    sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
) : ViewModel() {
    val coroutineItems = sharedViewModel.themeLiveData
    /**
     * With no parcel the list is empty and the map body never runs, so parcel!! is only reached
     * with a parcel. Items without a quantity entry get null, which shows as the full quantity.
     */
    val itemsLiveData = combineTwoLiveData(sharedViewModel.parcelLiveData, sharedViewModel.itemIdsWithQuantity) { parcel, itemIdsWithQuantity ->
        parcel?.items.orEmpty().map { item ->
            ParcelItemUiModel(
                item,
                parcel!!.taskId,
                parcel.contact.phone,
                parcel.sequence ?: 0,
                itemIdsWithQuantity?.find { it.itemId == item.id }?.deliveredQuantity
            )
        }
    }
}
