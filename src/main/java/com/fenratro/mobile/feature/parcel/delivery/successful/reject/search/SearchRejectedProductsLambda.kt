/*
 * Dispatches on manualOrdinal: 0 and 1 build Koin parameters from the fragment's shared view
 * models, and 2 and every other value forward a reject-all or clear-all click to the fragment's
 * search view model.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.search

import org.koin.core.parameter.parametersOf

class SearchRejectedProductsLambda(
     private val fragment: SearchRejectedProductsFragment,
     private val manualOrdinal: Int
) : Function0<Any?>  {

    override fun invoke(): Any? {
        return when (manualOrdinal) {
            0 -> {
                parametersOf(fragment.parcelDeliverySharedViewModel)
            }
            1 -> {
                parametersOf(fragment.parcelSuccessfulDeliverySharedViewModel)
            }
            2 -> {
                fragment.searchRejectedProductsViewModel.onRejectAllClicked()
            }
            else -> {
                // Any ordinal other than 0, 1 or 2 lands here and runs clear-all.
                fragment.searchRejectedProductsViewModel.onClearAllClicked()
            }
        }
    }
}
