package com.fenratro.storage.entities

/**
 * Not a Room table; the vehicle of a round, stored in the round row's vehicle_name column.
 */
data class RoundVehicleEntity(
    @JvmField val name: String
)
