package com.fenratro.storage.entities

import androidx.room.Entity

/**
 * One row per asset per parcel; amount holds that asset's quantity within the parcel.
 */
@Entity(tableName = "delivery_assets", primaryKeys = ["assetId", "parcelId"])
data class DeliveryAssetEntity(
        val assetId: String,
        val name: String,
        val price: Double,
        val amount: Int,
        val parcelId: String
)
