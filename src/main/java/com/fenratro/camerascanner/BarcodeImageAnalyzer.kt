/*
 * Feeds CameraX analysis frames into an ML Kit barcode scanner limited to thirteen formats, and
 * passes each successful result list to the camera callback. At most one frame is scanned at a
 * time. The analyzing flag is raised on entry and lowered only when the scan completes or the
 * frame has no image. Frames that arrive while the flag is raised are closed without being
 * scanned.
 */
package com.fenratro.camerascanner

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicBoolean

@ExperimentalGetImage
class BarcodeImageAnalyzer(
    private val camera: (List<Barcode>) -> Unit,
) : ImageAnalysis.Analyzer {

    // Set while a frame is being scanned; frames arriving meanwhile are dropped.
    private val analyzing = AtomicBoolean(false)
    private val scanner = run {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_CODE_128,
                Barcode.FORMAT_CODE_39,
                Barcode.FORMAT_CODE_93,
                Barcode.FORMAT_CODABAR,
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_ITF,
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_UPC_E,
                Barcode.FORMAT_PDF417,
                Barcode.FORMAT_AZTEC,
                Barcode.FORMAT_DATA_MATRIX,
            )
            .build()
        BarcodeScanning.getClient(options)
    }

    override fun analyze(proxy: ImageProxy) {
        if (analyzing.get()) {
            // Closing the skipped frame releases it back to CameraX so that later frames keep
            // arriving.
            proxy.close()
            return
        }
        analyzing.set(true)


        proxy.image?.let {
            // Passing the frame's rotation lets the scanner read barcodes in the orientation in
            // which they appear.
            val image = InputImage.fromMediaImage(it, proxy.imageInfo.rotationDegrees)

            scanner.process(image).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Failed scans are dropped silently, but an empty list from a successful scan
                    // still reaches the callback.
                    camera(task.result)
                }
                proxy.close()
                analyzing.set(false)
            }
        } ?: run {
            proxy.close()
            analyzing.set(false)
        }
    }
}
