/*
 * Subscribes the embedded fragment interface to the M3 scanner's results, each wrapped as a
 * CameraScanner result, and only then starts the scanner.
 */
package com.fenratro.mobile.feature.scanner.embedded

import com.fenratro.mobile.feature.scanner.BarcodeResult
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal suspend fun EmbeddedScannerFragment.startM3ScannerScan() {
    Timber.d("SCANNER_LOGS: startM3Scanner result")
    m3Scanner!!
        .getResults()
        .flowOn(Dispatchers.Default)
        .also {
            // The flow is handed over on the main thread; with no embeddedFragmentInterface
            // nothing observes the results, yet the scanner still starts.
            withContext(Dispatchers.Main) {
                embeddedFragmentInterface?.observeFlow(it.map {
                    BarcodeResult.CameraScanner(it)
                }, lifecycleScope)
            }
        }
    m3Scanner!!.startScanner()
}
