package com.fenratro.storage.entities

import androidx.room.Entity

/**
 * The vehicle name alone is the key, so equal names share one row.
 */
@Entity(
    primaryKeys = ["name"],
    tableName = RoundVehicleDaoDefinition.TABLE
)
data class RoundVehicleEntity(
    val name: String
)
