/*
 * Target state a session switches to: the source, whether to read, and the viewport count.
 */
package com.fenratro.library.scanner.controller

import com.fenratro.scannercommon.ScanSource

data class ScanSessionState(
    val source: ScanSource,
    val read: Boolean,
    val attachedViewportCount: Int,
)
