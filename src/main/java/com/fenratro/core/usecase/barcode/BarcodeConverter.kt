/*
 * Holds a LogService and declares two conversion-failure Throwables, one for each direction
 * between UPC-A and EAN-13.
 */
package com.fenratro.core.usecase.barcode

import com.fenratro.mobile.logging.services.LogService

class BarcodeConverter(
    private val logService: LogService
) {
    /**
     * These extend Throwable rather than Exception, so a catch of Exception does not catch them.
     */
    class UPCAtoEAN13Exception : Throwable("UPCA to EAN13 Conversion")

    class EAN13toUPCAException : Throwable("EAN13 to UPCA Conversion")
}
