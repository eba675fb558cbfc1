package com.fenratro.mobile.feature.crate

/**
 * What the crate scanner shows of a scanned crate. crateId and barcode come from the crate's first
 * barcode entry, barcodeLabels lists every barcode value and scannedAt is the formatted scan time.
 */
data class CollectionCrate(
    val crateId: String,
    val remoteCrateId: String,
    val barcode: String,
    val barcodeLabels: List<String>,
    val name: String,
    val scannedAt: String
)
