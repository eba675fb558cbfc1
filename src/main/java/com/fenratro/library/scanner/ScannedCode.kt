package com.fenratro.library.scanner

import com.fenratro.scannercommon.CodeFormat

/**
 * Represents a scanned code.
 */
data class ScannedCode(
    /** The textual value of the scanned code. */
    val value: String,

    /** The format of the scanned code. */
    val format: CodeFormat,

    /** The origin of the scanned code. */
    val origin: CodeOrigin
)
