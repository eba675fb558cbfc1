package com.fenratro.scanner

import kotlinx.coroutines.flow.Flow

/**
 * The Zebra DataWedge scanner: answers to commands and scanned barcodes arrive as broadcasts.
 */
interface ZebraScannerInterface {
    /** DataWedge's answers to the commands sent. */
    val responses: Flow<ZebraScannerCommandResult>

    /** The barcodes DataWedge scans for the app's profile. */
    val barcodes: Flow<Barcode>

    /** Sends [command] to DataWedge. */
    fun executeCommand(command: ZebraScannerCommand)
}
