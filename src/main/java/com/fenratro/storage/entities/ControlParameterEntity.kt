package com.fenratro.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "control_parameters"
)

/**
 * Keyed by id alone; its ranges point back here through their paramId.
 */
data class ControlParameterEntity(
    @PrimaryKey
    val id: String,
    val roundId: String,
    val name: String,
    val measurementLevel: String,
    val parameterReading: String,
    val nfcScript: String?,
    val platform: String
)
