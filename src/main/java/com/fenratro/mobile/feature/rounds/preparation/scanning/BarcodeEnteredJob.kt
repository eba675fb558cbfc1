package com.fenratro.mobile.feature.rounds.preparation.scanning

private suspend fun RoundPreparationScanningViewModel.enterBarcode(barcode: String) {
    // Exceptions from processing still propagate, but only after the finally block runs.
    try {
        processEnteredBarcode(barcode)
    } finally {
        // The barcode leaves the in-progress set whether processing succeeded or not.
        processingBarcodes.remove(barcode)
    }
}
