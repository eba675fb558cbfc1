package com.fenratro.library.scanner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Controller for a scanning session; instances come from a ScannerControllerFactory.
 */
interface ScannerController {
    /** Everything the UI needs to render the session. */
    val state: StateFlow<ScannerState>

    /** The codes handed to the host. */
    val scannedCodes: Flow<ScannedCode>

    /** Turns the acceptance of codes on or off. */
    fun setEnabled(enabled: Boolean)
}
