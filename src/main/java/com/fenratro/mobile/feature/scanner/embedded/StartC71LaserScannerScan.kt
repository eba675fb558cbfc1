/*
 * Starts a C71 laser scan, but when no scanner exists yet the call only initializes it, so no scan
 * starts until a later call.
 */
package com.fenratro.mobile.feature.scanner.embedded

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun EmbeddedScannerFragment.startC71LaserScannerScan() {
    if (c71LaserScanner == null) {
        initC71LaserScanner()
    } else {
        withContext(Dispatchers.IO) {
            Timber.d("SCANNER_LOGS: start C71 laser scanner")
            c71LaserScanner?.startScanning()
        }
    }
}
