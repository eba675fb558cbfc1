/*
 * Room row for one asset's name and price under one platform.
 */
package com.fenratro.storage.entities

import androidx.room.Entity

/**
 * The key pairs assetId with platformId, so one assetId can appear once per platform.
 */
@Entity(tableName = "assets", primaryKeys = ["assetId", "platformId"])
data class AssetEntity(
    @JvmField val assetId: String,
    @JvmField val name: String,
    @JvmField val price: Double,
    @JvmField val platformId: String
)
