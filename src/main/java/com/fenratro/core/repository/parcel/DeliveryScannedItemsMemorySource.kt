package com.fenratro.core.repository.parcel

/**
 * Holds values only in memory; all three start null, meaning nothing has been set yet.
 */
internal class DeliveryScannedItemsMemorySource {
    var deliveryId: String? = null

    var scannedItems: List<String>? = null

    var scannedItemIds: Set<String>? = null
}
