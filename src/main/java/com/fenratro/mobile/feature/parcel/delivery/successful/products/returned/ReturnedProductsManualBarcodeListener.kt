/*
 * Lets manually entered barcodes take the same path as scanned ones, after logging the manual
 * entry as a user action.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned

private class ReturnedProductsManualBarcodeListener(private val receiver: ReturnedProductsViewModel) : Function1<String, Unit> {

    override fun invoke(barcode: String) {
        receiver.logService.logUserAction("ReturnedProductsViewModel", "onManualBarcodeEntered")
        receiver.onBarcodeScanned(barcode)
    }
}
