/*
 * A sealed set of scan outcomes: three single-barcode forms, an untyped list of barcodes, or no
 * result.
 */
package com.fenratro.scannercommon

sealed class ScanResult {
    data class M3Single(val barcode: String) : ScanResult()
    data class C71Single(val barcode: String) : ScanResult()
    data class Single(val barcode: BarcodeCommon) : ScanResult()
    data class Multiple(val barcodes: ArrayList<*>) : ScanResult()
    object NoResult : ScanResult()
}
