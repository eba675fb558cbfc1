/*
 * Room row for the driver table, keyed by id, with first and last names and an optional picture
 * string.
 */
package com.fenratro.storage.entities

import androidx.room.Entity

@Entity(tableName = "driver", primaryKeys = ["id"])
data class DriverEntity(
    @JvmField val id: String,
    @JvmField val lastName: String,
    @JvmField val firstName: String,
    @JvmField val picture: String?
)
