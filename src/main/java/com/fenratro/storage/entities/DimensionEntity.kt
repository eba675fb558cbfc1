/*
 * Room row for dimensions with a name, description and unit, keyed by id together with platformId.
 */
package com.fenratro.storage.entities

import androidx.room.Entity

@Entity(tableName = "dimensions", primaryKeys = ["id", "platformId"])
data class DimensionEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val unit: String,
    @JvmField val platformId: String
)
