/*
 * Feeds a scan result into the view model: a non-null parcel item id goes to onParcelIdChanged,
 * and a non-null side effect is posted as an event.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.shared.Consumable

internal suspend fun RoundPreparationScanningViewModel.handleScanResult(
    scanResult: RoundPreparationScanningViewModel.ParcelItemScanResult
) {
    scanResult.scannedParcelItemId?.let { ilpn ->
        onParcelIdChanged(ilpn)
    }
    scanResult.sideEffectEvent?.let {
        events.setValue(Consumable(it))
    }
}
