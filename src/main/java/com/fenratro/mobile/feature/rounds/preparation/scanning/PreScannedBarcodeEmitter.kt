package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.feature.scanner.BarcodeResult

// Signals collectors that a pre-scanned barcode arrived; the value itself carries nothing.
private suspend fun RoundPreparationScanningViewModel.emitPreScannedBarcode(
    result: BarcodeResult.ScannerBarcodeResult
) = preScannedBarcodeSignal.emit(null)
