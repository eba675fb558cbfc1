/*
 * Scans the group of items for the scan value under the selected parcel's id.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.Parcel

private suspend fun RoundPreparationScanningViewModel.onParcelSelected(
    scanValue: String,
    parcel: Parcel,
) {
    scanGroupOfItems(scanValue, parcel.id)
}
