package com.fenratro.storage.entities

import androidx.room.Entity

/**
 * The key is assetId plus platformId, so the same asset may exist once per platform.
 */
@Entity(tableName = "assets", primaryKeys = ["assetId", "platformId"])
data class AssetEntity(
    val assetId: String,
    val name: String,
    val price: Double,
    val platformId: String
)
