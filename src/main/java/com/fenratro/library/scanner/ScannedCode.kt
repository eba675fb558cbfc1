package com.fenratro.library.scanner

import com.fenratro.scannercommon.CodeFormat
import com.fenratro.scannercommon.ScanMethod

/**
 * Represents a scanned code.
 */
data class ScannedCode(
    /** The textual value of the scanned code. */
    val value: String,

    /** The format of the scanned code. */
    val format: CodeFormat,

    /** The origin of the scanned code: the method it was read with. */
    val origin: ScanMethod
)
