package com.fenratro.camerascanner

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Wraps the BarcodeCamera that is passed to BarcodeImageAnalyzer: each analysed frame's barcodes go
 * to the camera.
 */
class ImageAnalyzerCamera(private val camera: BarcodeCamera) : (List<Barcode>) -> Unit {
    override fun invoke(barcodes: List<Barcode>) {
        camera.processScannedBarcodes(barcodes)
    }
}
