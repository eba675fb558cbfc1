package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier

interface ScannedItemCardHandlerViewModel {
    fun applyItemIdentifier(
        parcel: Parcel,
        identifier: ItemIdentifier,
        scannedValues: Map<*, *>
    )

    /**
     * Defaults to doing nothing, so implementers override it only when they react to updates.
     */
    fun onScannedItemUpdated(
        barcode: String?,
        identifier: String,
        parcelItem: ParcelItem?
    ) { }
}
