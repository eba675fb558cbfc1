/*
 * Holds a min and max bound tied to a control parameter id and type.
 */
package com.fenratro.storage.entities

data class MeasurementRangeEntity(
    @JvmField val controlParameterId: String,
    @JvmField val type: String,
    @JvmField val min: Double,
    @JvmField val max: Double
)
