/*
 * Groups the scan method, viewport, permission and failure state into one immutable value,
 * compared field by field.
 */
package com.fenratro.library.scanner.controller

import com.fenratro.scannercommon.ScanMethod

/**
 * Only active has a default (true); every nullable field must still be passed explicitly.
 */
internal data class ControllerInputs(
    val availableMethods: List<ScanMethod>?,
    val currentMethod: ScanMethod?,
    val active: Boolean = true,
    val viewport: ViewportConditions?,
    val attachedViewportCount: Int,
    val hasCameraPermission: Boolean,
    val failedSessions: Int,
)
