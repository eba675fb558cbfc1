package com.fenratro.storage.entities

import androidx.room.Entity

/**
 * The key is id plus platformId, so one dimension id may repeat across platforms.
 */
@Entity(tableName = "dimensions", primaryKeys = ["id", "platformId"])
data class DimensionEntity(
    val id: String,
    val name: String,
    val description: String,
    val unit: String,
    val platformId: String
)
