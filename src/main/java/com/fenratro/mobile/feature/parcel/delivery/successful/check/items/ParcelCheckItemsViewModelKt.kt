/*
 * Checks that every dispatched batched id is in the scanned set. An empty list gives true.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

/**
 * Whether every id of [dispatchedBatchedItems] is contained in [scannedIds].
 */
fun containsAllItems(
    dispatchedBatchedItems: List<String>,
    scannedIds: Set<String>
): Boolean {
    // The guard only skips the loop. For example, [x, y] with {x} returns false at y.
    if (dispatchedBatchedItems.isNotEmpty())
        for (batchedItemSubType in dispatchedBatchedItems) {
            if (!scannedIds.contains(batchedItemSubType)) {
                return false
            }
        }

    return true
}
