package com.fenratro.library.scanner.camera

/**
 * Optional capability of a camera [com.fenratro.scannercommon.ScanSource]
 * that shows a live camera preview.
 */
interface CameraPreview
