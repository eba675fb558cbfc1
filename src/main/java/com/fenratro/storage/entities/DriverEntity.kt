package com.fenratro.storage.entities

import androidx.room.Entity

/**
 * Keyed by id only; names are required while picture may be null.
 */
@Entity(tableName = "driver", primaryKeys = ["id"])
data class DriverEntity(
    val id: String,
    val lastName: String,
    val firstName: String,
    val picture: String?
)
