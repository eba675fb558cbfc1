/*
 * Three subtypes each wrap one payload, a Barcode, a ScanResult or a plain input string, so a when
 * over them stays exhaustive.
 */
package com.fenratro.mobile.feature.scanner

import com.fenratro.scanner.Barcode
import com.fenratro.scannercommon.ScanResult

/**
 * Holds information regarding barcode scan origin.
 */
sealed class BarcodeResult {
    class ScannerBarcodeResult(val barcode: Barcode) : BarcodeResult()
    data class CameraScanner(val scanResult: ScanResult) : BarcodeResult()
    class ManualInputBarcode(val input: String) : BarcodeResult()
}
