/*
 * Holds the state of the rejected-amount dialog, derived from the shared successful-delivery view
 * model. The product is looked up by productId in the shared parcel, reasons come from the
 * platform, and reason titles are built for the current user. The amount text is two-way state
 * whose error, visibility and hint values are recomputed against the product quantity. At
 * construction, init preselects the reason whose id equals rejectionReasonId.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount

import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.ParcelCheckPredicates
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.fenratro.core.model.Product
import com.fenratro.core.model.RejectedReason
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.util.formatNumber

/**
 * [rejectedReasons]            A [List] of [RejectedReason]
 * [reasonSelection]            The selected [RejectedReason]
 */
class RejectedProductAmountViewModel(
    private val productId: String,
    alreadyAddedAmount: Float,
    private val rejectionReasonId: String?,
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    val logService: LogService,
) : ViewModel() {
    sealed class Event {
        object CancelDialog : Event()

        object NavigateBackToProductList : Event()
    }

    // Shared
    val sharedLiveData = sharedViewModel.themeLiveData
    /**
     * The mapping throws when the parcel is null or none of its products has productId.
     */
    val selectedProduct: LiveData<Product> =
        sharedViewModel.parcelLiveData.map { parcel ->
            parcel?.products
                ?.firstOrNull { it.id == productId }
                ?: error("Product can't be null for a valid productId in this case.")
        }

    /**
     * Produces HTML with the quantity in bold; the dialog parses it with HtmlCompat.
     */
    val productAmountLabel =
        selectedProduct.map { product ->
            "${product.name} <b>${product.quantity.formatNumber()}</b>"
        }

    /** The rejection reasons the platform offers. */
    val rejectedReasons = sharedViewModel.platformLiveData.map { it?.rejectedReasons.orEmpty() }

    val reasonSelection: MutableLiveData<RejectedReason?> = MutableLiveData()

    /**
     * Combined with the user so the title is recomputed when the user changes; it takes the text
     * of the reason's first description, or null when nothing is selected.
     */
    val selectedReasonTitle =
        combineTwoLiveData(
            reasonSelection,
            sharedViewModel.userLiveData,
        ) { rejectedReason, _ ->
            rejectedReason?.description?.firstOrNull()?.text
        }

    /**
     * The reasons' titles in the user's language, or an empty list while there is no user.
     */
    val reasonItems = combineTwoLiveData(rejectedReasons, sharedViewModel.userLiveData) { reasons, user ->
        user?.let {
            @Suppress("UNCHECKED_CAST")
            ParcelCheckPredicates(27).invoke(reasons.orEmpty(), it) as List<String>
        }.orEmpty()
    }
    /**
     * True when at least one reason title exists.
     */
    val reasonTitles = reasonItems.map { reasonItems -> reasonItems.isNotEmpty() }

    /**
     * Reset to 0 each time a reason is selected.
     */
    val reasonIndex = MutableLiveData(0)

    val amountText = MutableLiveData(alreadyAddedAmount.toDouble().formatNumber().replace(",", "."))
    val amountError =
        amountText.map { amount ->
            when {
                // 0 stands for no error string; any other value is a string resource id.
                isValidAmount(amount) -> 0
                else -> R.string.invalid_input
            }
        }

    val amountVisible =
        amountText.map { amount ->
            when {
                isValidAmount(amount) -> true
                // An empty field is invalid but still counts as visible, so clearing the input
                // does not hide the amount.
                amount.isNullOrEmpty() -> true
                else -> false
            }
        }
    val amountHint =
        combineTwoLiveData(
            amountText,
            selectedProduct,
        ) { amount, product ->
            (amount?.toDoubleOrNull() ?: 0.0) < (product?.quantity ?: 0.0)
        }

    fun isValidAmount(amount: String?): Boolean {
        if (amount.isNullOrEmpty() || amount == ".") return false
        val selectedProduct = selectedProduct.value
        val maxAmount = selectedProduct?.quantity ?: 0.0
        // Accepts amounts from 0 to the quantity inclusive, and never while no product is loaded.
        // With quantity 4, "4" passes and "4.5" fails.
        if (selectedProduct != null && amount.toDouble() <= maxAmount && amount.toDouble() >= 0 && amount.length > 0) {
            return true
        }
        return false
    }

    fun onReasonSelected(reasonText: String) {
        logService.logUserAction("RejectedProductAmountViewModel", "onReasonSelected")
        // Matches the text against every description of each reason, in any language; with no
        // match the selection becomes null.
        reasonSelection.value =
            rejectedReasons.value?.firstOrNull { reason ->
                reason.description.any { it.text == reasonText }
            }
        reasonIndex.value = 0
    }

    val events = MutableLiveData<Event>()

    init {
        // Runs for every emission until viewModelScope is cancelled, so each new reason list
        // selects again by rejectionReasonId and replaces the current choice. When no reason
        // matches, the selection is cleared.
        rejectedReasons.observeUntilCancelled(viewModelScope) { reasons ->
            val reason =
                reasons!!.find { reason ->
                    reason.id == rejectionReasonId
                }
            reasonSelection.value = reason
        }
    }

}
