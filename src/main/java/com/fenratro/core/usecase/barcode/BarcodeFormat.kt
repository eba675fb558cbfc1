package com.fenratro.core.usecase.barcode

/**
 * Barcode formats supported by the app.
 */
sealed class BarcodeFormat {

    /** UPC-A */
    data object UpcA : BarcodeFormat()

    /** EAN-13 */
    data object Ean13 : BarcodeFormat()

    /** Unknown or unsupported format */
    data object Other : BarcodeFormat()

    /**
     * Empty, but lets extensions be declared on BarcodeFormat.Companion.
     */
    companion object
}
