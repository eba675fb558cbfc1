package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.shared.Consumable
import org.koin.core.parameter.ParametersHolder

/**
 * Argument-less actions of [RejectedProductsFragment], selected by [action]:
 * 0 and 1 build the injection parameters of the shared view models,
 * 2 rejects all products and any other value clears all of them.
 */
class RejectedProductsClickAction(
    private val fragment: RejectedProductsFragment,
    private val action: Int
) : () -> Any {
    /**
     * Actions 0 and 1 return a ParametersHolder. Actions 2 and other values do their work here and
     * then return Unit.
     */
    override fun invoke(): Any {
        when (action) {
            0 -> return ParametersHolder(mutableListOf<Any?>(fragment.parcelDeliveryViewModel))
            1 -> return ParametersHolder(mutableListOf<Any?>(fragment.parcelSuccessfulDeliveryViewModel))
            2 -> {
                val viewModel = fragment.viewModel
                (viewModel.logService as FenratroLogService).logUserAction("RejectedProductsViewModel", "onRejectAllClicked")
                // When totalsState is true, reject-all does not change any amounts. It
                // opens the reason dialog with a null type, so no section is preselected.
                if (viewModel.delegate.totalsState.value == true) {
                    viewModel.eventsLiveData.value =
                        Consumable(RejectedProductsViewModel.Event.DisplayReasonSelectionDialog(null))
                } else {
                    // If rejectionEvents holds no value, the inputs become null. mapKeys re-keys
                    // by product id, and if two keys share an id the later entry wins.
                    viewModel.sharedViewModel.rejectedProductInputs.value = viewModel.delegate.rejectionEvents.value?.run {
                        RejectedProductsImpl.resetAmountsWhere(this) { true }.mapKeys { it.key.id }
                    }
                }
            }
            else -> {
                // Clear-all does not check totalsState. It always rewrites the inputs for
                // every product.
                val viewModel = fragment.viewModel
                (viewModel.logService as FenratroLogService).logUserAction("RejectedProductsViewModel", "onClearAllClicked")
                viewModel.sharedViewModel.rejectedProductInputs.value =
                    viewModel.delegate.rejectionEvents.value?.run {
                        RejectedProductsImpl.zeroAmountsWhere(this) { true }.mapKeys { it.key.id }
                    }
            }
        }
        return Unit
    }
}
