/*
 * Describes the single finish-scanning button in the list, carrying the scanned and expected
 * counts, the item type and an optional color for the layout.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.items

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem

/**
 * RecyclerItem for the "Finish Scanning" button.
 */
data class FinishScanningButtonRecyclerItem(
    val scannedCount: Int,
    val expectedCount: Int,
    val itemType: String,
    val primaryColor: String?
) : RecyclerItem {
    /**
     * The id is constant, so every instance shares it, and items differ only through the fields
     * compared below.
     */
    override val id: String get() = "finish_scanning_button"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishScanningButtonRecyclerItem) return false
        return scannedCount == other.scannedCount &&
                expectedCount == other.expectedCount &&
                itemType == other.itemType &&
                primaryColor == other.primaryColor
    }

    /**
     * Follows the 31-multiplier pattern over the same four fields as equals, with a null color
     * counted as 0, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = scannedCount
        result = 31 * result + expectedCount
        result = 31 * result + itemType.hashCode()
        result = 31 * result + (primaryColor?.hashCode() ?: 0)
        return result
    }
}
