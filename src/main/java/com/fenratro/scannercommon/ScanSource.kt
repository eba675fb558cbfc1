package com.fenratro.scannercommon

import kotlinx.coroutines.flow.Flow

/**
 * A source of read codes for one [ScanMethod]. Implementations live with their scanner (the camera
 * source in the scanner library).
 */
interface ScanSource {
    /** The method this source reads with. */
    val scanMethod: ScanMethod

    /** Codes read while the source is reading. */
    val detections: Flow<SpottedCode>

    /** Failures of the source while it is open. */
    val errors: Flow<Exception>

    /** Whether this device can read with the source. */
    suspend fun isSupported(): Boolean

    /** Opens the source. */
    fun startScanning()

    /** Releases everything the source holds. */
    fun dispose()
}
