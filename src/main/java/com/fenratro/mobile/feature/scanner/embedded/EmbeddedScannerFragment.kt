package com.fenratro.mobile.feature.scanner.embedded

import android.os.Bundle
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fenratro.camerascanner.BarcodeCamera
import com.fenratro.camerascanner.StartCameraRunnable
import com.fenratro.camerascanner.overlay.EmptyBarcodeOverlay
import com.fenratro.mobile.feature.HomeActivity
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.rfidscanner.C71LaserScanner
import com.fenratro.rfidscanner.C71Scanner
import com.fenratro.rfidscanner.M3Scanner
import com.fenratro.scannercommon.ScanResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EmbeddedScannerFragment : Fragment() {

    var embeddedFragmentInterface: EmbeddedFragmentInterface? = null

    /**
     * The host gets its listener joined as soon as the scanner is created: with no hardware reader
     * chosen yet the reader flow is empty, so the host's own sources (DataWedge, typed barcodes) reach
     * it alone; each reader started later hands its own flow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        embeddedFragmentInterface?.observeFlow(emptyFlow<BarcodeResult>(), lifecycleScope)
    }

    internal var c71Scanner: C71Scanner? = null
    internal var c71LaserScanner: C71LaserScanner? = null
    internal var m3Scanner: M3Scanner? = null
    internal val logService = lazy(LogServiceProvider(this))
    internal val barcodeConverter = lazy(BarcodeConverterProvider(this))
    internal val preferredFormatUseCase = lazy(GetPreferredBarcodeFormatForPlatformUseCaseProvider(this))

    /** The camera scanner, created on the host's preview by [startCamera]. */
    var barcodeCamera: BarcodeCamera? = null

    /**
     * Creates the camera scanner on the host's preview, overlay and torch button the first time and
     * hands its results to the host; the camera starts once the preview is laid out.
     */
    fun startCamera(previewView: PreviewView, overlay: EmptyBarcodeOverlay, torchButton: ImageView) {
        val camera = barcodeCamera ?: BarcodeCamera(
            requireContext(), this, previewView, overlay, torchButton,
            preferredFormatUseCase.value, barcodeConverter.value, logService.value
        ).also {
            barcodeCamera = it
            embeddedFragmentInterface?.observeFlow(it.results.toCameraScanner(), lifecycleScope)
        }
        previewView.post(StartCameraRunnable(camera))
    }
    private val homeActivity get() = activity as? HomeActivity

    /**
     * The hardware scanner last chosen through [scannerTypeChanged]; null until one is chosen.
     */
    var scannerType: EScannerType? = null

    /**
     * Starts the reader of [type]. Zebra scans arrive through DataWedge broadcasts, so nothing is
     * started here for it.
     */
    fun scannerTypeChanged(type: EScannerType) {
        scannerType = type
        lifecycleScope.launch {
            when (type) {
                EScannerType.C71 -> startC71Scanner()
                EScannerType.C71_LASER -> {
                    // The reader's results are handed to the host once: a second collector would
                    // replay its last scan and handle every later scan twice.
                    if (c71LaserScanner == null) {
                        c71LaserScanner = C71LaserScanner(requireContext(), logService.value)
                        initC71LaserScanner()
                    } else c71LaserScanner?.startScanning()
                }
                EScannerType.M3 -> startM3Scanner()
                EScannerType.ZEBRA -> Unit
            }
        }
    }

    /**
     * Triggers one scan on the current reader (the F9 key and the scan button).
     */
    fun scanWithCurrentScanner() {
        when (scannerType) {
            EScannerType.C71 -> startC71ScannerScan()
            EScannerType.C71_LASER -> lifecycleScope.launch { startC71LaserScannerScan() }
            EScannerType.M3 -> lifecycleScope.launch { startM3Scanner() }
            EScannerType.ZEBRA, null -> Unit
        }
    }

    /**
     * Forgets the current reader, so the scan trigger does nothing until a type is chosen again.
     */
    fun stopCurrentScanner() {
        scannerType = null
    }

    /** The reader put aside by [pauseScannerAndAwaitClosed], until [resumeScanner] restarts it. */
    private var pausedScannerType: EScannerType? = null

    /**
     * Hands scanning over to another reader (a capture screen's camera, NFC): the current reader is
     * put aside until [resumeScanner]; the camera scanner is closed before this returns.
     */
    suspend fun pauseScannerAndAwaitClosed() {
        pausedScannerType = scannerType ?: pausedScannerType
        stopCurrentScanner()
        barcodeCamera?.stopCameraAndAwaitClosed()
    }

    /**
     * Restarts the reader put aside by [pauseScannerAndAwaitClosed]; without a pause it does
     * nothing, so repeated calls don't start the reader twice.
     */
    fun resumeScanner() {
        val type = pausedScannerType ?: return
        pausedScannerType = null
        scannerTypeChanged(type)
    }

    internal fun restartC71Scanner() = startC71ScannerScan()

    internal suspend fun initM3Scanner() {
        m3Scanner = M3Scanner(requireContext(), logService.value)
        startM3ScannerScan()
    }

    internal fun initC71LaserScanner() {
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
                    lifecycleScope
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

    internal fun initC71Scanner() {
        lifecycleScope.launch {
            Timber.d("SCANNER_LOGS: startC71Scanner get results")
            // Same null rule as the laser path. This path never calls startScanning.
            val results = c71Scanner!!.getResults().flowOn(Dispatchers.Default)
            withContext(Dispatchers.Main) {
                embeddedFragmentInterface?.observeFlow(
                    results.map { BarcodeResult.CameraScanner(it) },
                    lifecycleScope
                )
                Timber.d("SCANNER_LOGS: initC71ScanKeyListener")
                homeActivity?.embeddedScannerFragment =
                    this@EmbeddedScannerFragment
            }
        }
    }

    companion object {
        const val TAG = "EmbeddedScannerFragment"
    }
}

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
