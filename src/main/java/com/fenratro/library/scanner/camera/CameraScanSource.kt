/*
 * Runs camera barcode scanning by feeding CameraX image analysis frames to an ML Kit scanner and
 * keeping only codes whose boxes pass the current ReadArea check. Of each frame's passing codes,
 * only the first with a raw value is emitted on detections; binding errors go to errors and flash
 * status to torch. startScanning builds the scanner and controller, and attach supplies the view
 * and lifecycle owner. bindCamera binds only once the controller, owner, view and active flag are
 * all present, so either call may come first. dispose unbinds, removes the listeners and closes
 * the scanner.
 */
package com.fenratro.library.scanner.camera

import android.content.Context
import android.content.pm.PackageManager
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.ui.unit.IntSize
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.fenratro.library.scanner.TorchState
import com.fenratro.library.scanner.controller.TorchCapable
import com.fenratro.library.scanner.ui.ScanArea
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.scannercommon.CodeFormat
import com.fenratro.scannercommon.ScanMethod
import com.fenratro.scannercommon.ScanSource
import com.fenratro.scannercommon.SpottedCode
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.camera.core.TorchState as CameraTorchState

/**
 * Camera [ScanSource] that binds CameraX image analysis to an ML Kit
 * barcode scanner and exposes detections, binding errors and the torch
 * state as flows.
 */
class CameraScanSource(
    private val context: Context,
    private val logService: LogService,
) : ScanSource, CameraPreview, TorchCapable {

    override val scanMethod: ScanMethod = ScanMethod.CAMERA

    /** Where on screen codes must land to count. */
    val readArea: ReadArea = ReadArea().apply {
        // Codes are accepted from the whole view until updateScanArea sets another area.
        scanArea = ScanArea.WHOLE_VIEW
    }

    /**
     * Buffers up to 8 detections for slow collectors and drops the oldest when full, so tryEmit in
     * the analyzer callback never suspends and the newest codes are kept.
     */
    private val detectionEvents = MutableSharedFlow<SpottedCode>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val detections: Flow<SpottedCode> = detectionEvents.asSharedFlow()

    /**
     * Keeps only the latest unconsumed binding error, replacing an older one.
     */
    internal val errorEvents = MutableSharedFlow<Exception>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    override val errors: Flow<Exception> = errorEvents.asSharedFlow()

    private val torchState = MutableStateFlow(TorchState.UNAVAILABLE)
    override val torch: StateFlow<TorchState> = torchState.asStateFlow()
    /**
     * Each CameraX torch change recomputes the state through updateTorchState, so the flash and
     * binding checks still apply instead of the raw value being forwarded.
     */
    private val torchListener = Observer<Int> { updateTorchState() }

    /**
     * State shared by startScanning, attach, detach and dispose; the controller and scanner are
     * null before startScanning and after dispose.
     */
    var cameraController: LifecycleCameraController? = null
    var barcodeScanner: BarcodeScanner? = null
    var previewView: PreviewView? = null
    var lifecycleOwner: LifecycleOwner? = null
    var active = false

    /** A back or front camera is all the source needs. */
    override suspend fun isSupported(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    /** Initializes CameraX. */
    override fun startScanning() {
        val scanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().run {
                // setBarcodeFormats takes one format plus varargs, so the flag array is split into
                // its first entry and the rest; formatFlags comes from a non-empty literal map.
                setBarcodeFormats(formatFlags.first(), *formatFlags.copyOfRange(1, formatFlags.size))
                build()
            }
        )
        // Analyzer results and the initialization listener are delivered on the main thread.
        val executor = ContextCompat.getMainExecutor(context)

        // View-referenced coordinates put bounding boxes in PreviewView pixels, the same space as
        // readArea.bounds and the scan area.
        val analyzer = MlKitAnalyzer(
            listOf(scanner),
            ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED,
            executor,

            Consumer { result ->
                val readBarcodes = result.getValue(scanner) ?: return@Consumer
                // Frames for which this scanner produced no result are skipped by the return
                // above.
                onBarcodesDetected(readBarcodes)
            }
        )

        val controller = LifecycleCameraController(context).apply {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // Among the optional use cases, only image analysis is turned on, without image or
            // video capture.
            setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
            // Asks for 1920x1080 analysis frames, using the closest lower size and then a higher
            // one if that size is missing.
            setImageAnalysisResolutionSelector(analysisResolutionSelector)
            setImageAnalysisAnalyzer(executor, analyzer)
        }
        // observeForever is not tied to any lifecycle, which is why dispose removes this observer.
        controller.torchState.observeForever(torchListener)
        // Refreshes the torch availability once the camera is initialized.
        controller.initializationFuture.addListener({
            // The identity check ignores a late callback from a controller that dispose or a newer
            // startScanning has replaced.
            if (cameraController === controller) updateTorchState()
        }, executor)

        barcodeScanner = scanner
        cameraController = controller
        // If attach ran before startScanning, the stored view receives the new controller here.
        previewView?.controller = controller
        bindCamera()
    }

    /**
     * Used by both startScanning and attach; it returns quietly while any prerequisite is missing.
     */
    fun bindCamera() {
        val controller = cameraController ?: return
        val owner = lifecycleOwner ?: return
        if (!active || previewView == null) return
        try {
            controller.bindToLifecycle(owner)
            updateTorchState()
        } catch (exception: IllegalStateException) {
            // A failed bind is published on errors instead of being thrown to the caller.
            errorEvents.tryEmit(exception)
        }
    }

    /**
     * Each box is tested against the scan area with the view size as reference; for example, if
     * two of three boxes pass, only those two go on to conversion.
     */
    private fun onBarcodesDetected(barcodes: List<Barcode>) {
        val newCodes = barcodes.filter {
            val box = it.boundingBox!!
            val left = box.left.toFloat()
            val top = box.top.toFloat()
            val right = box.right.toFloat()
            val bottom = box.bottom.toFloat()

            readArea.scanArea!!.isSufficient(
                candidateBound = Box(left, top, right, bottom),
                preferredSize = readArea.bounds
            )
        }

        if (newCodes.isNotEmpty()) {
            // At most one code per frame is emitted: if the first passing barcode has a null
            // rawValue, the next one with a value is used, and if none has one, nothing is
            // emitted.
            newCodes.toSpottedCode()?.let { detectionEvents.tryEmit(it) }
        }
    }

    /** The first code of the frame that has a value, with its format (OTHER when unmapped). */
    private fun List<Barcode>.toSpottedCode(): SpottedCode? =
        firstNotNullOfOrNull { barcode ->
            barcode.rawValue?.let { SpottedCode(it, formatMap[barcode.format] ?: CodeFormat.OTHER) }
        }

    override fun attach(view: PreviewView, owner: LifecycleOwner) {
        previewView = view
        lifecycleOwner = owner
        view.controller = cameraController
        bindCamera()
    }

    override fun detach(view: PreviewView) {
        // Only the view that shows the preview gives it up.
        if (previewView === view) {
            view.controller = null
            previewView = null
            updateTorchState()
        }
    }

    override fun updateScanArea(scanArea: ScanArea) {
        readArea.scanArea = scanArea
    }

    /** A zero width or height, as before layout, leaves no view size to read codes in. */
    override fun onViewSizeChanged(size: IntSize) {
        readArea.bounds = if (size.width > 0 && size.height > 0) Pair(size.width, size.height) else null
    }

    /**
     * active is cleared first so that updateTorchState publishes UNAVAILABLE, and unbinding comes
     * before the analyzer and scanner are released.
     */
    override fun dispose() {
        active = false
        cameraController?.unbind()
        updateTorchState()
        val controller = cameraController
        if (controller != null) {
            // Removes the observer added in startScanning.
            controller.torchState.removeObserver(torchListener)
            controller.clearImageAnalysisAnalyzer()
        }
        previewView?.controller = null
        // Releases the ML Kit scanner; startScanning builds a new one.
        barcodeScanner?.close()
        cameraController = null
        barcodeScanner = null
    }

    /** Publishes the torch state of the current binding. */
    fun updateTorchState() {
        val controller = cameraController
        // cameraInfo is null until the camera is initialized, which keeps the torch UNAVAILABLE
        // until then.
        val hasFlash = active && previewView != null && controller != null && controller.cameraInfo?.hasFlashUnit() == true
        torchState.value = when {
            !hasFlash -> TorchState.UNAVAILABLE
            // Only a CameraX torch value of ON maps to ON; a null or OFF value reads as OFF.
            controller != null -> if (controller.torchState?.value == CameraTorchState.ON) TorchState.ON else TorchState.OFF
            else -> TorchState.OFF
        }

    }
}

/**
 * Built once when the file loads and shared by every instance.
 */
private val analysisResolutionSelector = ResolutionSelector.Builder().apply {
    setResolutionStrategy(
        ResolutionStrategy(Size(1920, 1080), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)
    )
}.build()
