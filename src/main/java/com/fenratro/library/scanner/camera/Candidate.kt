package com.fenratro.library.scanner.camera

import com.fenratro.scannercommon.SpottedCode

/**
 * A single barcode candidate ready to be classified.
 */
data class Candidate<T>(
    /** Pixel-space bounding box. */
    val box: Box,

    /** Underlying detection result. */
    val payload: SpottedCode,
)
