package com.fenratro.mobile.feature.scanner.embedded

import androidx.fragment.app.Fragment
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.rfidscanner.C71Scanner
import com.fenratro.scannercommon.ScanResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

internal fun Flow<ScanResult>.toCameraScanner(): Flow<BarcodeResult.CameraScanner> =
    this.map {
        BarcodeResult.CameraScanner(it)
    }

internal suspend fun EmbeddedScannerFragment.startC71Scanner() = when {
    // First call creates the scanner and initializes it on IO; later calls restart the same
    // instance.
    c71Scanner == null -> {
        Timber.d("SCANNER_LOGS: C71 scanned")
        c71Scanner = C71Scanner(
                context = requireContext(),
                logService = logService.value
        )
        withContext(Dispatchers.IO) {
            initC71Scanner()
        }
    }
    else -> withContext(Dispatchers.IO) {
        restartC71Scanner()
    }
}

internal suspend fun EmbeddedScannerFragment.startM3Scanner() = when {
    m3Scanner == null -> {
        // First-time M3 setup runs on the caller's dispatcher, not IO.
        initM3Scanner()
    }
    else -> withContext(Dispatchers.IO) {
        m3Scanner?.startScanner()
    }
}

internal fun Fragment.attachScannerFragment(scannerFragment: EmbeddedScannerFragment) {
    childFragmentManager.beginTransaction().apply {
        // Removing any fragment already under this tag in the same transaction leaves only the new
        // one holding it.
        childFragmentManager.findFragmentByTag(EmbeddedScannerFragment.TAG)
                ?.let { remove(it) }

        add(scannerFragment, EmbeddedScannerFragment.TAG)
        commit()
    }
}
