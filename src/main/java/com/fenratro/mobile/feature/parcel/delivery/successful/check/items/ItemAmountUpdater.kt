/*
 * Applies an amount picked in the amount input dialog to the items held by the fragment's scanner
 * view model. It reads the bundle's "entityWithAmount" parcelable and ignores the request key.
 * Each item whose itemId equals that entity's id is copied with deliveredQuantity set to
 * currentAmount.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel

/**
 * Updates the amount of the [ItemDeliveryInfo] matching the entity returned by the amount input
 */
class ItemAmountUpdater(
    private val fragment: ParcelCheckItemsFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        // BundleCompat returns null when the key is missing or holds another type, and then
        // nothing changes.
        val entity =
            BundleCompat.getParcelable(result, "entityWithAmount", AmountInputViewModel.EntityInput::class.java)

        if (entity != null) {
            fragment.scannerViewModel.run {
                // A new list is assigned, so itemsLiveData observers are notified. A null list
                // becomes empty. Every matching item is updated: ids [a, b] with entity id b and
                // amount 3 give [a, b with deliveredQuantity 3].
                itemsLiveData.value = itemsLiveData.value.orEmpty().map {
                    if (it.itemId == entity.id) {
                        it.copy(deliveredQuantity = entity.currentAmount)
                    } else {
                        it
                    }
                }
            }
        }
    }
}
