/*
 * Separates the two subjects of item metadata: a parcel item paired with its delivery info, or a
 * service.
 */
package com.fenratro.mobile.feature.parcel.delivery

import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.ParcelItem

sealed class ItemMetadataSubject {
    data class Item(val item: ParcelItem, val deliveryInfo: ItemDeliveryInfo) : ItemMetadataSubject()
    data class Service(val service: com.fenratro.core.model.Service) : ItemMetadataSubject()
}
