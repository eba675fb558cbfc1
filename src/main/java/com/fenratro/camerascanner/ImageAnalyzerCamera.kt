package com.fenratro.camerascanner

/**
 * Wraps the BarcodeCamera that is passed to BarcodeImageAnalyzer.
 */
class ImageAnalyzerCamera(private val camera: BarcodeCamera)
