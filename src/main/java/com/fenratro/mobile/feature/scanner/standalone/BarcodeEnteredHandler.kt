/*
 * Handles a manually typed barcode by logging the action, dropping blank input and otherwise
 * putting the untrimmed text into the view model's scanned-barcode state.
 */
package com.fenratro.mobile.feature.scanner.standalone

import com.fenratro.mobile.feature.scanner.ScannedBarcode

internal class BarcodeEnteredHandler(private val viewModel: BarcodeScannerViewModel) :
    (String) -> Unit {
    override fun invoke(barcode: String) {
        viewModel.logService.logUserAction(
            "BarcodeScannerViewModel",
            "onBarcodeEntered"
        )
        // Empty or whitespace-only input such as "  " is ignored, while " 123 " passes and is
        // stored with its spaces.
        val isBlank = barcode.isBlank()
        if (!isBlank) {
            val bar = ScannedBarcode.SimpleBarcode(barcode, "")
            viewModel.crashReportService.log("barcode entered: $barcode, no type")
            viewModel.scannedBarcodeState.value = bar
        }
    }
}
