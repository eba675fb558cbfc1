/*
 * Room row for the control_parameters table, keyed by id alone; ControlParameterWithRanges loads
 * its measurement ranges through that id.
 */
package com.fenratro.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "control_parameters"
)

/**
 * Only nfcScript may be null.
 */
data class ControlParameterEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val roundId: String,
    @JvmField val name: String,
    @JvmField val measurementLevel: String,
    @JvmField val parameterReading: String,
    @JvmField val nfcScript: String?,
    @JvmField val platform: String
)
