/*
 * Keeps a delivery id, its items and the scanned item ids in memory, each null until assigned.
 */
package com.fenratro.core.repository.parcel

import com.fenratro.core.model.ItemDeliveryInfo

internal class DeliveryScannedItemsMemorySource {
    var deliveryId: String? = null

    var items: List<ItemDeliveryInfo>? = null

    var scannedItemIds: Set<String>? = null
}
