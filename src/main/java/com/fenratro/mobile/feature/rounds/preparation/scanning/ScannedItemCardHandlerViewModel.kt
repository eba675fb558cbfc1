/*
 * Callbacks a scanned item card uses to hand work back to its view model: saving scanned metadata,
 * plus an item-update hook that does nothing by default.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier

interface ScannedItemCardHandlerViewModel {
    fun onSaveMetadata(
        parcel: Parcel?,
        identifier: ItemIdentifier,
        scannedValues: Map<String, Any>
    )

    fun onScannedItemUpdated(
        roundId: String,
        roundStepId: String,
        parcelItem: ParcelItem
    ) { }
}
