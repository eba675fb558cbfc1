/*
 * Builds the rows of the concerns list. It filters the parcel's items against itemIdsWithQuantity
 * through ParcelCheckPredicates, then joins each remaining item with its recorded concern from the
 * customer concerns map.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.ParcelCheckPredicates
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.shared.extensions.combineTwoLiveData

@Suppress("USELESS_CAST", "UNCHECKED_CAST")
class ConcernsItemListViewModel(
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel
) : ViewModel() {
    val parcelItems = sharedViewModel.themeLiveData
    /**
     * A null item list becomes an empty list, and an item with no entry in the concerns map gets a
     * null concern.
     */
    val concernItems: LiveData<List<ConcernItem>?> = sharedViewModel.parcelLiveData
        .combineTwoLiveData(sharedViewModel.itemIdsWithQuantity) { parcel, infos ->
            ParcelCheckPredicates(4).invoke(parcel, infos.orEmpty()) as List<com.fenratro.core.model.ParcelItem>
        }
        .combineTwoLiveData(sharedViewModel.customerConcernsLiveData) { parcelItems, concerns ->
        parcelItems?.map { item ->
            // Rows are tinted with the platform's primary colour.
            ConcernItem(item.id, item.name.orEmpty(), concerns?.get(item.id), sharedViewModel.themeLiveData.value)
        }.orEmpty()
    }

    data class ConcernItem(
        val itemId: String,
        val itemName: String,
        val concern: String?,
        val primaryColor: String?
    ) {
        /**
         * Declared in the body, so it is left out of the data-class equals and copy, but it is
         * always derived from concern.
         */
        val hasConcern = concern != null
    }
}
