package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

/**
 * Pauses the embedded scanner, waits until it is closed, then starts NFC scanning.
 * @param fragment The host fragment (owns [ParcelCheckItemsFragment.embeddedScanner] and [ParcelCheckItemsFragment.startNfcScan]).
 */
class ResumeNfcAfterPause(
    private val fragment: ParcelCheckItemsFragment
) {

    suspend fun run() {
        // Waits for the camera to close so NFC starts afterwards; with no scanner, NFC starts
        // immediately.
        fragment.embeddedScanner?.pauseScannerAndAwaitClosed()
        fragment.startNfcScan()
    }
}
