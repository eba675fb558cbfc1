/*
 * Dispatches the rejected-products screen's one-argument callbacks on the integer action fixed at
 * construction, casting the untyped argument to the type that branch expects, so a mismatched
 * argument throws ClassCastException. Amount clicks and view model events lead to navigation: to
 * the amount or reason dialog, the barcode scanner, or manual barcode input. Section reject, plus
 * and minus change amounts through the fragment's view model and its delegate. Four of the six
 * branches log the user action before acting.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import com.halcyonmobile.android.common.extensions.navigation.currentDestinationCheckingNavController
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.displayBarcodeInputDialog
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource

/**
 * Single-argument callbacks of [RejectedProductsFragment], selected by [action]:
 * 0 amount click, 1 view model events, 2 section header click, 3 section reject click,
 * 4 plus click and any other value minus click.
 */
class RejectedProductsEventHandler(
    private val fragment: RejectedProductsFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (action) {
            0 -> {
                // Only a RejectedProduct item is accepted here; section headers or other items
                // throw.
                val productUiModel = argument as RejectedProductUiModel.RejectedProduct
                val id = productUiModel.product.id
                (fragment.logService as FenratroLogService).logUserAction("RejectedProductsFragment", "onAmountClicked")
                // Input already entered in the shared view model takes precedence over the
                // product's stored values; this is null when there is no inputs map or no entry
                // for the id.
                val inputData = fragment.parcelSuccessfulDeliveryViewModel.rejectedProductInputs.value?.get(id)
                // The item's key is passed as the dialog's first argument.
                val maxActive = productUiModel.key
                // Fallback order is the entered amount, then the product's quantityRejected, then
                // 0; with no entered input and quantityRejected 2, the dialog opens with 2.0F.
                val currentActive = (inputData?.amount?.toFloat() ?: productUiModel.product.quantityRejected?.toFloat() ?: 0F)
                // The reason follows the same precedence: the entered reason's id, else the
                // product's stored rejectedReason.
                val reason = inputData?.reason?.id ?: productUiModel.product.rejectedReason
                fragment.currentDestinationCheckingNavController()
                    .navigate(
                        RejectedProductsFragmentDirections.actionRejectedProductsFragmentToRejectProductAmountDialog(
                            maxActive,
                            currentActive,
                            reason
                        )
                    )
            }
            1 -> {
                // The when has no else branch, so an event type not listed below does nothing.
                when (val actualEvent = (argument as Consumable<*>).consume()) {
                    is RejectedProductsViewModel.Event.DisplayReasonSelectionDialog -> {
                        fragment.currentDestinationCheckingNavController()
                            .navigate(
                                RejectedProductsFragmentDirections.actionRejectedProductsFragmentToRejectProductReasonDialog(
                                    actualEvent.type
                                )
                            )
                    }
                    is RejectedProductsViewModel.Event.NavigateToInputDialog -> {
                        fragment.currentDestinationCheckingNavController().navigate(
                            RejectedProductsFragmentDirections.actionRejectedProductsFragmentToRejectProductAmountDialog(
                                actualEvent.productId,
                                actualEvent.alreadyAddedAmount,
                                actualEvent.rejectionReasonId
                            )
                        )
                    }
                    RejectedProductsViewModel.Event.ManualBarcodeInput -> {
                        // The dialog gets the delegate's product list, or an empty list when there
                        // is none, and reports back through onBarcodeScanned.
                        fragment.displayBarcodeInputDialog(
                            fragment.viewModel.delegate.products.value.orEmpty(),
                            fragment.viewModel::onBarcodeScanned
                        )
                    }
                    RejectedProductsViewModel.Event.ScanBarcode -> {
                        fragment.currentDestinationCheckingNavController().navigate(
                            MainDirections.openBarcodeScannerFragment()
                        )
                    }
                    RejectedProductsViewModel.Event.InvalidBarcode -> {
                        fragment.showSnackBarFromResource(R.string.parcel_not_recognized)
                    }
                }
            }
            2 -> {
                val sectionHeaderUiModel = argument as RejectedProductUiModel.SectionHeader
                // Section selection is keyed by the header's label, not by a reason id.
                fragment.viewModel.selectReason(sectionHeaderUiModel.label)
            }
            3 -> {
                val reason = argument as String
                val viewModel = fragment.viewModel
                (viewModel.logService as FenratroLogService).logUserAction("RejectedProductsViewModel", "onRejectSectionClicked: $reason")
                // Works like reject-all but for one section: when totalsState is true, amounts
                // stay unchanged and the reason dialog opens with this section's reason
                // preselected.
                if (viewModel.delegate.totalsState.value == true) {
                    viewModel.eventsLiveData.value =
                        Consumable(RejectedProductsViewModel.Event.DisplayReasonSelectionDialog(reason))
                } else {
                    // Otherwise amounts are reset only for products whose rejectedReason equals
                    // this reason, and the result is rekeyed by product id to match the shared
                    // inputs map.
                    viewModel.sharedViewModel.rejectedProductInputs.value =
                        RejectedProductsImpl.resetAmountsWhere(viewModel.delegate.rejectionEvents.value) { it.rejectedReason == reason }
                            .mapKeys { it.key.id }
                }
            }
            4 -> {
                val productUiModel = argument as RejectedProductUiModel.RejectedProduct
                val viewModel = fragment.viewModel
                val product = productUiModel.product
                // The new amount is derived from the amount the item displays, so a row showing 3
                // sends 4 to updateAmount.
                val newAmount = productUiModel.amount.inc()
                (viewModel.logService as FenratroLogService).logUserAction(
                    "RejectedProductsViewModel",
                    "onPlusClicked: id: ${product.id} ; amount: $newAmount"
                )

                viewModel.delegate.updateAmount(product, newAmount)
            }
            else -> {
                val productUiModel = argument as RejectedProductUiModel.RejectedProduct
                val viewModel = fragment.viewModel
                val product = productUiModel.product
                // Same as plus but one lower, so a row showing 3 sends 2.
                val newAmount = productUiModel.amount.dec()
                (viewModel.logService as FenratroLogService).logUserAction(
                    "RejectedProductsViewModel",
                    "onMinusClicked: id: ${product.id} ; amount: $newAmount"
                )
                viewModel.delegate.updateAmount(product, newAmount)
            }
        }
    }
}
