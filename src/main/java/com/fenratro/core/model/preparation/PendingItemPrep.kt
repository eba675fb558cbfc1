/*
 * An item preparation not yet synced, either ForItem, tied to a known item id, or ForPlaceholder,
 * built from a scanned barcode with an optional assigned ParcelItem. Both expose id, round, round
 * step and captured values keyed by string.
 */
package com.fenratro.core.model.preparation

import com.fenratro.core.model.ParcelItem

/**
 * Item preparation awaiting sync, either for a known item or for a scanned placeholder.
 */
sealed class PendingItemPrep {

    abstract val id: String
    abstract val roundId: String
    abstract val roundStepId: String
    abstract val captured: Map<String, CapturedValue>

    data class ForItem(
        val itemId: String,
        override val roundId: String,
        override val roundStepId: String,
        override val captured: Map<String, CapturedValue>
    ) : PendingItemPrep() {
        // id always returns itemId, so the two cannot differ.
        override val id: String get() = itemId
    }

    data class ForPlaceholder(
        override val id: String,
        val type: String,
        override val roundId: String,
        override val roundStepId: String,
        val scannedBarcode: String,
        override val captured: Map<String, CapturedValue>,
        val assignedItem: ParcelItem?
    ) : PendingItemPrep()
}
