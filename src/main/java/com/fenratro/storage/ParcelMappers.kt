/*
 * Holds seven mappers as one read-only value: parcels, parcel items, sent notifications, products,
 * returned products, assets and item logs.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.AssetMapper
import com.fenratro.storage.mappers.ParcelItemLogMapper
import com.fenratro.storage.mappers.ParcelItemMapper
import com.fenratro.storage.mappers.ParcelMapper
import com.fenratro.storage.mappers.ProductMapper
import com.fenratro.storage.mappers.ReturnedProductMapper
import com.fenratro.storage.mappers.SentNotificationMapper

/**
 * Destructuring follows declaration order, so reordering these fields shifts every componentN.
 */
data class ParcelMappers(
    val parcelMapper: ParcelMapper,
    val parcelItemMapper: ParcelItemMapper,
    val sentNotificationMapper: SentNotificationMapper,
    val productMapper: ProductMapper,
    val returnedProductMapper: ReturnedProductMapper,
    val assetMapper: AssetMapper,
    val parcelItemLogMapper: ParcelItemLogMapper
)
