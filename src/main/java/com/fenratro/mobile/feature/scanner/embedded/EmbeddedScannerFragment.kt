package com.fenratro.mobile.feature.scanner.embedded

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fenratro.mobile.feature.HomeActivity
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.shared.extensions.getLifecycleScope
import com.fenratro.rfidscanner.C71LaserScanner
import com.fenratro.rfidscanner.C71Scanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EmbeddedScannerFragment : Fragment() {

    private var embeddedFragmentInterface: EmbeddedFragmentInterface? = null

    private var c71Scanner: C71Scanner? = null
    private var c71LaserScanner: C71LaserScanner? = null
    private val homeActivity get() = activity as? HomeActivity

    private fun initC71LaserScanner() {
        lifecycleScope.launch {
            Timber.d("SCANNER_LOGS: startLaserScanner result")
            // Throws if c71LaserScanner is still null when the coroutine runs. flowOn moves only
            // the upstream getResults work to Default, while map and collection stay in the host's
            // collector context.
            val scanResults = c71LaserScanner!!.getResults().flowOn(Dispatchers.Default)

            // Hand the scan results to the host on the main thread, then start the laser
            withContext(Dispatchers.Main) {
                embeddedFragmentInterface?.observeFlow(
                    scanResults.map { BarcodeResult.CameraScanner(it) },
                    getLifecycleScope()
                )
                Timber.d("SCANNER_LOGS: initC71ScanKeyListener")
                // Skipped silently when the activity is not a HomeActivity or the fragment is
                // detached, since homeActivity is then null.
                homeActivity?.embeddedScannerFragment =
                    this@EmbeddedScannerFragment
            }
            // Runs only after the main-thread block returns, because withContext suspends until it
            // completes.
            c71LaserScanner?.startScanning()
        }
    }

    private fun initC71Scanner() {
        lifecycleScope.launch {
            Timber.d("SCANNER_LOGS: startC71Scanner get results")
            // Same null rule as the laser path. This path never calls startScanning.
            val results = c71Scanner!!.getResults().flowOn(Dispatchers.Default)
            withContext(Dispatchers.Main) {
                embeddedFragmentInterface?.observeFlow(
                    results.map { BarcodeResult.CameraScanner(it) },
                    getLifecycleScope()
                )
                Timber.d("SCANNER_LOGS: initC71ScanKeyListener")
                homeActivity?.embeddedScannerFragment =
                    this@EmbeddedScannerFragment
            }
        }
    }
}
