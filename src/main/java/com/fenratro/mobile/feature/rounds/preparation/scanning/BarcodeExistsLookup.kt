/*
 * Passes a barcode straight to the view model's system-existence check.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

private suspend fun RoundPreparationScanningViewModel.lookupBarcodeExists(barcode: String) {
    checkIfBarcodeExistsInTheSystem(barcode)
}
