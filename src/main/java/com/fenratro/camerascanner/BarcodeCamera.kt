/*
 * Runs a back-facing CameraX preview and frame analysis bound to the given lifecycle, and turns
 * each frame's detected barcodes into a ScanResult for collectors of results. startCamera picks a
 * 4:3 or 16:9 target resolution from the view size, binds preview and analysis, and wires the
 * torch button. Analysed frames come back through ImageAnalyzerCamera into processScannedBarcodes,
 * which picks the barcode nearest the overlay box centre and hands it to postResult. postResult
 * keeps the latest result and its time in a state flow and drops repeats within five seconds;
 * stopCamera and stopCameraAndAwaitClosed unbind all use cases and clear that result.
 */
package com.fenratro.camerascanner

import android.content.Context
import android.graphics.PointF
import android.util.Size
import android.view.View
import android.widget.ImageView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.AdapterCameraInfo
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.coroutineScope
import com.fenratro.camerascanner.overlay.EmptyBarcodeOverlay
import com.fenratro.core.usecase.barcode.BarcodeConverter
import com.fenratro.core.usecase.barcode.BarcodeFormat
import com.fenratro.core.usecase.user.GetPreferredBarcodeFormatForPlatformUseCase
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.scannercommon.BarcodeCommon
import com.fenratro.scannercommon.ScanResult
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import timber.log.Timber

class BarcodeCamera(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    val barcodeOverlay: EmptyBarcodeOverlay,
    private val torchButton: ImageView,
    private val preferredFormatUseCase: GetPreferredBarcodeFormatForPlatformUseCase,
    private val barcodeConverter: BarcodeConverter,
    private val logService: LogService
) {
    /**
     * Set only after a successful bind; stopCameraAndAwaitClosed clears it, stopCamera leaves it.
     */
    private var lifecycleCamera: Camera? = null
    private val lifecycleExecutor = LifecycleExecutor()
    /**
     * Observed in setupTorchButton; null or false turns the torch off, true turns it on.
     */
    val torchEnabled = MutableLiveData(false)
    /**
     * Kept so that a later bind can remove the previous observer before adding its own.
     */
    private var torchObserver: Observer<Boolean?>? = null

    /**
     * The last posted result with its System.currentTimeMillis time; null means nothing posted
     * since start or the last stop.
     */
    private val lastResult = MutableStateFlow<Pair<ScanResult, Long>?>(null)
    /**
     * Each read builds a new wrapper; since the state flow skips null, a new collector first gets
     * the current result, if any.
     */
    val results: Flow<ScanResult>
        get() = ResultsFlow(lastResult.filterNotNull())
    // loaded asynchronously by the init block below
    @Volatile
    private var preferredFormat: BarcodeFormat = BarcodeFormat.Other

    init {
        // Adding the observer brings it up to the lifecycle's current state, so the executor is
        // created at once when the owner is already created.
        lifecycleOwner.lifecycle.addObserver(lifecycleExecutor)
        lifecycleOwner.lifecycle.coroutineScope.launch {
            // Until this returns, preferredFormat stays Other and processScannedBarcodes converts
            // no values.
            preferredFormat = preferredFormatUseCase.invoke()
        }
    }

    fun startCamera() = lifecycleOwner.lifecycle.coroutineScope.launch {
        startCameraInternal()
    }

    fun stopCamera() {
        lifecycleOwner.lifecycle.coroutineScope.launch {
            runCatching {
                ProcessCameraProvider.getInstance(context).await().unbindAll()
            }.onFailure { Timber.e("Stop camera exception (started for barcode scan) $it") }
        }
        // This runs at once, before the launched unbind has finished.
        lastResult.value = null
    }

    /**
     * Stops the camera and suspends until the camera state is CLOSED.
     */
    suspend fun stopCameraAndAwaitClosed() {
        // Copied first because the field is cleared at the end, and the closed state must be read
        // from the camera that was bound.
        val lifecycleCamera = lifecycleCamera
        try {
            ProcessCameraProvider.getInstance(context).await().unbindAll()
            val cameraStateLiveData = lifecycleCamera?.cameraInfo?.cameraState
            // Suspends until the camera reports CLOSED; with no bound camera there is nothing to
            // wait for.
            cameraStateLiveData?.asFlow()?.filter { it.type == CameraState.Type.CLOSED }?.first()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's cancellation still propagates; every other
            // failure is only logged.
            throw e
        } catch (e: Throwable) {
            logService.logThrowable("BarcodeCamera", e)
        }
        // Reached after a logged failure too, so state is cleared either way.
        this.lifecycleCamera = null
        lastResult.value = null
    }

    fun postResult(result: ScanResult) {
        val currentTimeInMillis = System.currentTimeMillis()
        val lastResult = this.lastResult.value?.first
        // With no previous result the time is 0, so the gap is always over 5000 ms and the result
        // is posted.
        val timeOfLastResult = this.lastResult.value?.second ?: 0L
        val diff = currentTimeInMillis - timeOfLastResult
        // Example: a repeat 2000 ms after the last post is dropped below; at 6000 ms it is posted
        // again with the new time.
        val hasTimePassedSinceLastResult = diff > 5000

        if (hasTimePassedSinceLastResult || lastResult == null) {
            this.lastResult.value = Pair(result, currentTimeInMillis)
            return
        }

        val isSameAsPrevious =
            if (lastResult is ScanResult.Single && result is ScanResult.Single) {
                lastResult.barcode.value == result.barcode.value
            } else if (lastResult is ScanResult.Multiple && result is ScanResult.Multiple) {
                // Lists compare in order, so the same values in another order count as a different
                // result.
                lastResult.barcodes.map { (it as BarcodeCommon).value } == result.barcodes.map { (it as BarcodeCommon).value }
            } else if (lastResult !is ScanResult.NoResult && result is ScanResult.NoResult) {
                // A NoResult right after any real result is dropped, so a found barcode stays
                // posted until five seconds pass or a different result comes.
                true
            } else {
                false
            }

        if (!isSameAsPrevious) {
            this.lastResult.value = Pair(result, currentTimeInMillis)
        }
    }

    /**
     * Posts the result of one analysed frame. Of the barcodes inside the overlay's box, the one
     * nearest the box centre is taken, its value converted between UPC-A and EAN-13 when the
     * preferred format is the other one. With none usable inside the box, a single barcode gives
     * NoResult and several give Multiple with all of them that have a display value.
     */
    fun processScannedBarcodes(barcodes: List<Barcode>) {
        if (barcodes.isEmpty()) {
            postResult(ScanResult.NoResult)
            return
        }
        val boxRect = barcodeOverlay.getBoxRect()
        val center = PointF(boxRect.centerX(), boxRect.centerY())
        val inOverlay = BarcodeInOverlayFilter(this)
        val barcode = barcodes.asSequence()
            .filter { inOverlay.invoke(it) as Boolean }
            .sortedWith(CenterComparator(center))
            .firstOrNull()
        val rawValue = barcode?.rawValue
        if (barcode?.displayValue != null) {
            // A chosen barcode with a display value but no raw value posts nothing for this frame.
            if (rawValue != null) {
                // Formats above 4096 and 0 are unknown; only EAN-13 and UPC-A are told apart.
                val scannedFormat = when (barcode.format) {
                    Barcode.FORMAT_EAN_13 -> BarcodeFormat.Ean13
                    Barcode.FORMAT_UPC_A -> BarcodeFormat.UpcA
                    else -> BarcodeFormat.Other
                }
                var value: String = rawValue
                if (preferredFormat == BarcodeFormat.Ean13 && scannedFormat == BarcodeFormat.UpcA) {
                    logService.logException(BarcodeConverter.UPCAtoEAN13Exception())
                    // A 12-digit UPC-A becomes a 13-digit EAN-13.
                    value = "0$rawValue"
                } else if (preferredFormat == BarcodeFormat.UpcA && scannedFormat == BarcodeFormat.Ean13 &&
                    value.startsWith("0")
                ) {
                    logService.logException(BarcodeConverter.EAN13toUPCAException())
                    // Example: EAN-13 0123456789012 becomes UPC-A 123456789012. An EAN-13 not
                    // starting with 0 is posted unchanged.
                    value = value.removePrefix("0")
                }
                postResult(ScanResult.Single(BarcodeCommon(value)))
            }
        } else if (barcodes.size == 1) {
            // Reached when the box gives no barcode with a display value and only one barcode was
            // detected.
            postResult(ScanResult.NoResult)
        } else {
            // Every detected barcode with a display value is included, not only those inside the box.
            postResult(ScanResult.Multiple(ArrayList(barcodes.mapNotNull { it.displayValue }.map { BarcodeCommon(it) })))
        }
    }

    private suspend fun startCameraInternal() {
        val preview = previewView
        runCatching {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            val cameraProvider = cameraProviderFuture.await()

            val previewWidth = previewView.width
            val previewHeight = previewView.height
            // Long side over short side, so the ratio does not depend on orientation. Example:
            // 1080x2340 gives about 2.17, which is 0.39 from 16:9 and 0.83 from 4:3, so 16:9 is
            // chosen.
            val previewRatio = maxOf(previewWidth, previewHeight).toDouble() /
                    minOf(previewWidth, previewHeight)

            val ratio4_3 = 4.0 / 3.0
            val ratio16_9 = 16.0 / 9.0

            // An exact tie goes to 4:3.
            val closestRatio = if (abs(previewRatio - ratio4_3) <= abs(previewRatio - ratio16_9)) {
                ratio4_3
            } else {
                ratio16_9
            }
            // Short side times ratio, in the view's orientation. Example: width 1080 at 16:9 gives
            // 1080x1920.
            val shortSide = minOf(previewWidth, previewHeight)
            val longSide = (shortSide * closestRatio).toInt()
            val targetResolution = if (previewWidth <= previewHeight) Size(shortSide, longSide) else Size(longSide, shortSide)

            val targetRotation = previewView.display.rotation
            // The analysed frames have the target resolution; the overlay maps their boxes into
            // its own coordinates.
            barcodeOverlay.setPreviewSize(targetResolution)

            val previewBuilder = Preview.Builder()
            previewBuilder.setTargetResolution(targetResolution)
            previewBuilder.setTargetRotation(targetRotation)
            val cameraPreview = previewBuilder.build()

            val analysisBuilder = ImageAnalysis.Builder()
                .setTargetResolution(targetResolution)
                .setTargetRotation(targetRotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            val analysis = analysisBuilder.build()
            // The analyzer is set only while the lifecycle is between onCreate and onDestroy, when
            // the executor exists.
            lifecycleExecutor.executor?.let {
                analysis.setAnalyzer(
                    it, BarcodeImageAnalyzer(
                        ImageAnalyzerCamera(
                            this@BarcodeCamera
                        )
                    )
                )
            }

            val cameraSelectorBuilder = CameraSelector.Builder()
            cameraSelectorBuilder.requireLensFacing(CameraSelector.LENS_FACING_BACK)
            val selector = cameraSelectorBuilder.build()

            // Releases any use cases bound earlier, such as from a previous start, before binding
            // the new pair.
            cameraProvider.unbindAll()

            // Bind failures of these two exception types are logged here; any other failure is
            // rethrown to the outer runCatching, which logs it the same way.
            runCatching {
                val cam =
                    cameraProvider.bindToLifecycle(lifecycleOwner, selector, cameraPreview, analysis)
                lifecycleCamera = cam
                setupTorchButton(cam)
                // The surface provider is attached only after binding has succeeded.
                cameraPreview.setSurfaceProvider(preview.surfaceProvider)
            }.onFailure {
                when (it) {
                    is IllegalStateException, is IllegalArgumentException -> {
                        Timber.e("Start camera for barcode scan exception: $it")
                        (logService as FenratroLogService).crashReportService.log("Start camera for barcode scan exception: $it")
                    }
                    else -> throw it
                }
            }
        }.onFailure {
            Timber.e("Start camera for barcode scan exception: $it")
            (logService as FenratroLogService).crashReportService.log("Start camera for barcode scan exception: $it")
        }
    }

    /**
     * Owns a single-thread executor for frame analysis, alive from onCreate to onDestroy.
     */
    class LifecycleExecutor: DefaultLifecycleObserver {
        var executor: ExecutorService? = null

        override fun onCreate(owner: LifecycleOwner) {
            executor = Executors.newSingleThreadExecutor()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // shutdown lets a running task finish but accepts no new ones; clearing the field
            // keeps later starts from using it.
            executor?.shutdown()
            executor = null
        }
    }

    companion object {
        fun BarcodeCamera.setupTorchButton(
            camera: Camera,
        ) {
            // The button stays visible only if it already is and the camera has a flash; once GONE
            // it is never shown again here.
            torchButton.visibility = if (torchButton.visibility == View.VISIBLE && (camera.cameraInfo as AdapterCameraInfo).hasFlashUnit()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            torchButton.setOnClickListener(FlashToggleClickListener(this))

            // Without this, each repeated start would add another observer and toggle the torch on
            // stale cameras.
            torchObserver?.let { torchEnabled.removeObserver(it) }
            val observer = Observer<Boolean?> { enabled: Boolean? -> camera.getCameraControl().enableTorch(enabled == true) }
            torchObserver = observer
            // The observer gets the current value once the owner is started, so the torch matches
            // torchEnabled right after binding.
            torchEnabled.observe(
                lifecycleOwner,
                observer)
        }
    }
}
