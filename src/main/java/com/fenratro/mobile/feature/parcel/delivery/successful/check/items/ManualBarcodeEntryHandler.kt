package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.mobile.feature.scanner.BarcodeResult

/**
 * Forwards a manually entered barcode to the view model, unless the scanner is paused.
 * @param receiver The view model.
 */
class ManualBarcodeEntryHandler(
    private val receiver: ParcelCheckItemsViewModel
) : (String) -> Unit {

    override fun invoke(barcode: String) {
        // While paused, the entry is neither logged nor forwarded.
        if (receiver.pauseScanner.value == true) return

        // Logged under the view model's tag so manual entries appear alongside its other actions.
        receiver.logService.logUserAction("ParcelCheckItemsViewModel", "onBarcodeEntered: $barcode")
        receiver.scannerEvent.value = BarcodeResult.ManualInputBarcode(barcode)
    }
}
