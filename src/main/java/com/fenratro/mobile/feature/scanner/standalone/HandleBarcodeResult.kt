/*
 * Incoming BarcodeResult variants are turned into writes on scannedBarcodeState, which drives the
 * view model's hasScannedBarcode and scannedBarcodes. Camera single results become Barcode with
 * content. C71 and M3 single results, and dedicated scanner results, become SimpleBarcode.
 * Multiple and NoResult camera results leave the state unchanged. Manual input is only logged.
 */
package com.fenratro.mobile.feature.scanner.standalone

import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.scannercommon.ScanResult
import timber.log.Timber

internal fun BarcodeScannerViewModel.handleBarcodeResults(result: BarcodeResult) {
    when (result) {
        is BarcodeResult.CameraScanner -> {
            when (val scanResult = result.scanResult) {
                is ScanResult.Single -> {
                    // Only content is passed here; every other field takes its constructor
                    // default.
                    scannedBarcodeState.value = ScannedBarcode.Barcode(
                        content = scanResult.barcode.value,
                    )
                }
                is ScanResult.Multiple -> {}
                is ScanResult.NoResult -> {}
                is ScanResult.C71Single -> {
                    // These results carry only the barcode, so the label is left empty.
                    scannedBarcodeState.value = ScannedBarcode.SimpleBarcode(
                        value = scanResult.barcode,
                        label = "",
                    )
                }
                is ScanResult.M3Single -> {
                    scannedBarcodeState.value = ScannedBarcode.SimpleBarcode(
                        value = scanResult.barcode,
                        label = "",
                    )
                }
            }
        }
        is BarcodeResult.ScannerBarcodeResult -> scannedBarcodeState.value =
            ScannedBarcode.SimpleBarcode(
                value = result.barcode.value,
                label = result.barcode.type,
            )
        is BarcodeResult.ManualInputBarcode -> {
            // Manual input never touches scannedBarcodeState here; it is only written to the debug
            // log.
            Timber.d("This should never happen. Manual barcode: ${result}.code")
        }
    }
}
