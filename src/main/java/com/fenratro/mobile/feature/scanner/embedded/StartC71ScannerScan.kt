/*
 * Starts an RFID scan on the fragment's C71 scanner, logging progress to Logcat and reporting
 * failures through the FenratroLogService crash report service.
 */
package com.fenratro.mobile.feature.scanner.embedded

import android.util.Log
import com.fenratro.mobile.FenratroLogService
import com.fenratro.rfidscanner.C71Scanner

internal fun EmbeddedScannerFragment.startC71ScannerScan() {
        // Start scanning for RFID tags
        with(c71Scanner ?: return) {
            try {
                initialized = false
                if (uhfReader != null) {
                    // Only a true result counts as started; any other result falls through to the
                    // failure report.
                    if (uhfReader?.d() == true) {
                        Log.d("SCANNER_LOGS", "Scanning started")
                    } else {
                        Log.d(
                            C71Scanner::class.simpleName,
                            "SCANNER_LOGS Failed to start scanning"
                        )
                        (logService as FenratroLogService).crashReportService.log("Failed to start scanning")
                    }
                } else {
                    Log.d(
                        C71Scanner::class.simpleName,
                        "SCANNER_LOGS RFID reader not initialized"
                    )
                    (logService as FenratroLogService).crashReportService.log(
                        "RFID reader not initialized"
                    )
                }
            } catch (e: Exception) {
                // Exceptions are printed, passed to the log service and logged to Logcat instead
                // of propagating to the caller.
                e.printStackTrace()
                (logService as FenratroLogService).logException(e)
                Log.e(C71Scanner::class.simpleName, "Error starting scan: ${e.message}", e)
            }
        }
    }
