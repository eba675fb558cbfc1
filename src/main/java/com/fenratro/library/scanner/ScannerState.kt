package com.fenratro.library.scanner

import com.fenratro.scannercommon.ScanMethod
import kotlinx.collections.immutable.PersistentList

/**
 * Everything the UI needs to render a scanning session.
 */
data class ScannerState(
    val availableMethods: PersistentList<ScanMethod>,
    val currentMethod: ScanMethod?,
    val status: ScannerStatus,
    val accepting: Boolean,
    val torch: TorchState,
)
