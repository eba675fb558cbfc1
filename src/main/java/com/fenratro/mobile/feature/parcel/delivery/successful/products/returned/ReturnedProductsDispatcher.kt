/*
 * Forwards the "scannedBarcode" string from a fragment result to the view model's lookup; bundles
 * without it are ignored, whatever the result key.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned

import android.os.Bundle

class ReturnedProductsDispatcher(private val fragment: ReturnedProductsFragment) : (String, Bundle) -> Unit {
    override fun invoke(resultKey: String, result: Bundle) {
        result.getString("scannedBarcode")?.let {
            fragment.viewModel.onBarcodeScanned(it)
        }
    }
}
