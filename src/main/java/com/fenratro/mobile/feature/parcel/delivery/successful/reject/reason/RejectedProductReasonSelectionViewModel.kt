/*
 * Holds the state of the rejection-reason dialog. Most of its LiveData is taken from the
 * successful-delivery shared view model, so the dialog and the rest of that graph see the same
 * data. The dialog writes selectedReason and stringProvider and observes filteredReasons,
 * dialogMessage and events. copyInputsWithReason is a pure helper that stamps a reason onto the
 * chosen product inputs.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.fenratro.core.model.Product
import com.fenratro.core.model.ProductInput
import com.fenratro.core.model.RejectedReason
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.ParcelCheckPredicates
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.StringProvider

class RejectedProductReasonSelectionViewModel(
    val type: String?,
    val isFromSearch: Boolean,
    val parcelSuccessfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel
) : ViewModel() {

    /**
     * Same LiveData instance as the shared view model's, not a copy.
     */
    val sharedState = parcelSuccessfulDeliverySharedViewModel.themeLiveData

    val productInputs = parcelSuccessfulDeliverySharedViewModel.productInputsLiveData

    val selectedReason = MutableLiveData<RejectedReason?>()

    /**
     * A null platform or null rejectedReasons gives an empty list.
     */
    val reasonList =
        parcelSuccessfulDeliverySharedViewModel.platformLiveData.map { it?.rejectedReasons.orEmpty() }

    /**
     * Recomputed from the platform's reasons and the current user: each reason's title in the
     * user's language.
     */
    val filteredReasons = reasonList.combineTwoLiveData(
        parcelSuccessfulDeliverySharedViewModel.userLiveData
    ) { reasons, user ->
        user?.let {
            // Unchecked cast. A null user gives an empty list, so the dropdown stays empty until a
            // user is present.
            @Suppress("UNCHECKED_CAST")
            ParcelCheckPredicates(27).invoke(reasons.orEmpty(), it) as List<String>
        }.orEmpty()
    }

    val selectedCount = MutableLiveData(0)

    var stringProvider: StringProvider? = null

    val otherReasonLabel = stringProvider?.getString(R.string.other).orEmpty()

    val dialogMessage = MutableLiveData<Consumable<String>>()

    /** One-shot events for the dialog: close it, or go back once the rejections are stored. */
    @JvmField val events = MutableLiveData<Consumable<Event>>()

    companion object {
        // Returns a map with the same keys. Each included product's input is copied with
        // product.quantity as its first argument, plus the reason when it is non-null. Other
        // inputs are kept unchanged, and null inputs give an empty map. For example, with {A to a,
        // B to b}, only A included and reason r, the result is {A to a.copy(A.quantity, r), B to
        // b}.
        fun copyInputsWithReason(
            inputs: Map<Product, ProductInput>?,
            included: (Product) -> Boolean,
            reason: RejectedReason?
        ): Map<Product, ProductInput> {
            return inputs?.mapValues { (product, input) ->
                when {
                    included(product) && reason != null -> input.copy(product.quantity, reason)
                    included(product) && reason == null -> input.copy(product.quantity)
                    else -> input
                }
            }.orEmpty()
        }
    }

    /**
     * The dialog pops its back stack entry for either subclass.
     */
    sealed class Event {
        object CloseDialog : Event()
        object NavigateBack : Event()
    }
}
