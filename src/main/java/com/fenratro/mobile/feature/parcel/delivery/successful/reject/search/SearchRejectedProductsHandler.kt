/*
 * Routes the click and event callbacks of SearchRejectedProductsFragment, with one handler
 * instance per callback kind fixed by type. Each call casts its argument to the type that kind
 * expects, logs the user action and then does one of three things: navigates through the
 * fragment's NavController, changes an amount through searchRejectedProductsViewModel, or writes
 * to rejectedProductInputs on the shared view model. State lives only in the fragment's view
 * models, which the handler reads and writes on every call.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.search

import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductUiModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsImpl
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.safeNavigate

// Click and event callbacks of SearchRejectedProductsFragment, selected by type.
class SearchRejectedProductsHandler(
    private val fragment: SearchRejectedProductsFragment,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * A null argument throws NullPointerException here for every type, and a wrong argument type
     * throws ClassCastException in the matching branch.
     */
    override fun invoke(any: Any?) {
        val argumentObject = any!!

        when (type) {
            AMOUNT_CLICKED -> {
                val product =
                    argumentObject as RejectedProductUiModel.RejectedProduct
                fragment.logService.logUserAction(
                    "SearchRejectedProductsFragment",
                    "onAmountClicked"
                )
                // Reads the stored inputs from the shared successful-delivery view model so the
                // dialog opens with the values already entered; if nothing is stored yet, the map
                // is null and no input is found.
                val inputs =
                    fragment
                        .parcelSuccessfulDeliverySharedViewModel
                        .rejectedProductInputs
                        .value
                // Inputs are keyed by product id, not by the UI model's key, but the dialog
                // receives the key.
                val input = inputs?.get(product.product.id)
                // With no stored input, the dialog gets 0f as the amount and a null reason id.
                fragment.findNavController().safeNavigate(
                    SearchRejectedProductsFragmentDirections
                        .ActionRejectedProductsSearchFragmentToRejectedProductAmountDialog(
                            product.key,
                            input?.amount?.toFloat() ?: 0f,
                            input?.reason?.id
                        )
                )
            }

            EVENT_CLICKED -> {
                // consume() hands out the event once, so recreated observers do not repeat a
                // navigation.
                when (val event = (argumentObject as Consumable<SearchRejectedProductsViewModel.Event>).consume()) {
                    is SearchRejectedProductsViewModel.Event.DisplayReasonSelectionDialog ->
                        fragment.findNavController().safeNavigate(
                            SearchRejectedProductsFragmentDirections
                                .ActionRejectedProductsSearchFragmentToRejectProductReasonDialog(event.type)
                        )
                    SearchRejectedProductsViewModel.Event.NavigateBack ->
                        fragment.findNavController().navigateUp()
                    // Already consumed: nothing to do.
                    null -> Unit
                }
            }

            // Adds one to the amount currently shown and passes it to updateAmount; for example,
            // 2.0 becomes 3.0.
            PLUS_CLICKED -> {
                val rejectedProduct = argumentObject as RejectedProductUiModel.RejectedProduct
                val viewModel = fragment.searchRejectedProductsViewModel
                val product = rejectedProduct.product
                val amount = rejectedProduct.amount + 1.0
                viewModel.logService.logUserAction(
                    "SearchRejectedProductsViewModel",
                    "onPlusClicked: id: ${product.id}, amount: $amount"
                )
                viewModel.updateAmount(product, amount)
            }

            // Subtracts one from the amount currently shown; for example, 2.0 becomes 1.0 and 0.0
            // becomes -1.0, passed on unchanged.
            MINUS_CLICKED -> {
                val rejectedProduct = argumentObject as RejectedProductUiModel.RejectedProduct
                val viewModel = fragment.searchRejectedProductsViewModel
                val product = rejectedProduct.product
                val amount = rejectedProduct.amount - 1.0
                viewModel.logService.logUserAction(
                    "SearchRejectedProductsViewModel",
                    "onMinusClicked: id: ${product.id}, amount: $amount"
                )
                viewModel.updateAmount(product, amount)
            }

            // The header's label is passed on as the reason to select.
            SECTION_CLICKED ->
                fragment.searchRejectedProductsViewModel.selectReason(
                    (argumentObject as RejectedProductUiModel.SectionHeader)
                        .label
                )

            else -> {
                // Any type other than the five constants lands here and must carry the section key
                // as a String.
                val sectionKey = argumentObject as String
                val viewModel = fragment.searchRejectedProductsViewModel
                val sharedViewModel = viewModel.parcelSharedViewModel
                viewModel.logService.logUserAction(
                    "SearchRejectedProductsViewModel",
                    "onRejectSectionClicked: $sectionKey"
                )
                val delegate = viewModel
                // Only an exact true opens the reason dialog; false or a null value takes the
                // reset path.
                if (delegate.totalsState.value == true) {
                    // Posts the event through the same LiveData the fragment feeds back into the
                    // EVENT_CLICKED branch, which then opens the reason dialog for this section.
                    viewModel.events.value = Consumable(
                        SearchRejectedProductsViewModel.Event.DisplayReasonSelectionDialog(sectionKey)
                    )
                } else {
                    // The section's products are rejected in full. Keys are reduced to product ids;
                    // if two products share an id, the later entry wins.
                    sharedViewModel.rejectedProductInputs.value =
                        RejectedProductsImpl.resetAmountsWhere(delegate.rejectionEvents.value) { it.type == sectionKey }
                            .mapKeys { it.key.id }
                    // Clears the search after the inputs are replaced.
                    viewModel.resetSearch()
                }
            }
        }
    }

    /**
     * Values for type; each fragment callback is built with one of these, and any other value
     * selects the section-key branch.
     */
    private companion object {
        private const val AMOUNT_CLICKED = 0
        private const val EVENT_CLICKED = 1
        private const val PLUS_CLICKED = 2
        private const val MINUS_CLICKED = 3
        private const val SECTION_CLICKED = 4
    }
}
