/*
 * Room row for delivery_assets, holding an asset's name, price and amount within one parcel.
 */
package com.fenratro.storage.entities

import androidx.room.Entity

/**
 * A given assetId can appear once per parcelId.
 */
@Entity(tableName = "delivery_assets", primaryKeys = ["assetId", "parcelId"])
data class DeliveryAssetEntity(
        @JvmField val assetId: String,
        @JvmField val name: String,
        @JvmField val price: Double,
        @JvmField val amount: Int,
        @JvmField val parcelId: String
)
