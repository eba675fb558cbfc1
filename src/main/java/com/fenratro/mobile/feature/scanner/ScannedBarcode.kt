/*
 * Two barcode shapes share value; SimpleBarcode may also carry a nullable label.
 */
package com.fenratro.mobile.feature.scanner

sealed class ScannedBarcode(
    val value: String
) {
    class Barcode(val content: String) : ScannedBarcode(content)

    class SimpleBarcode(
        value: String,
        val label: String?
    ) : ScannedBarcode(value)
}
