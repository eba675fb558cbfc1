/*
 * Turns one-shot view model events into UI actions: the typed-barcode dialog, the scanner screen,
 * a not-recognized snackbar, the amount dialog in add mode, or an error display. Events arrive
 * wrapped in Consumable and are handled only when consume() returns a value.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned

import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.displayBarcodeInputDialog
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource

class ReturnedProductsFragmentCallback(private val fragment: ReturnedProductsFragment) : (Consumable<ReturnedProductsViewModel.Event>) -> Unit {
    override fun invoke(input: Consumable<ReturnedProductsViewModel.Event>) {
        // A null from consume() skips all handling. The when covers every Event subclass, so a new
        // subclass added later must get a branch here to be handled.
        input.consume()?.let { event ->
            when (event) {
                // Typed barcodes take the same onBarcodeScanned path as scanned ones. A theme that
                // has not emitted yet tints with an empty colour.
                ReturnedProductsViewModel.Event.ManualBarcodeInput -> fragment.displayBarcodeInputDialog(
                    fragment.viewModel.themeLiveData.value.orEmpty(), fragment.viewModel::onBarcodeScanned
                )
                // The scanner's result comes back through the fragment result that the dispatcher
                // reads, not through this callback.
                ReturnedProductsViewModel.Event.ScanBarcode -> fragment.findNavController().safeNavigate(
                    MainDirections.openBarcodeScannerFragment()
                )
                // The view model posts this when a lookup succeeds but returns a null or empty
                // product list.
                ReturnedProductsViewModel.Event.DisplayNoResultText -> fragment.showSnackBarFromResource(R.string.parcel_not_recognized)
                is ReturnedProductsViewModel.Event.NavigateToInputDialog -> fragment.findNavController().safeNavigate(
                    ReturnedProductsFragmentDirections.actionReturnedProductsFragmentToReturnedProductAmountDialog(
                        productId = event.productId,
                        isAddDialog = true
                    )
                )
                is ReturnedProductsViewModel.Event.ShowError -> fragment.showError(event.error)
            }
        }
    }
}
