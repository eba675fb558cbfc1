package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

/**
 * Stops the embedded scanner, then starts NFC scanning.
 * @param fragment The host fragment (owns [ParcelCheckItemsFragment.embeddedScanner] and [ParcelCheckItemsFragment.startNfcScan]).
 */
class ResumeNfcAfterPause(
    private val fragment: ParcelCheckItemsFragment
) {

    suspend fun run() {
        // The reader is stopped first so NFC takes over; with no scanner, NFC starts immediately.
        fragment.embeddedScanner?.stopCurrentScanner()
        fragment.startNfcScan()
    }
}
