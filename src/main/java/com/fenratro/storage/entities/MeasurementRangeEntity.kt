package com.fenratro.storage.entities

/**
 * Bounds for one control parameter, keyed by controlParameterId and type.
 */
data class MeasurementRangeEntity(
    val controlParameterId: String,
    val type: String,
    val min: Double,
    val max: Double
)
