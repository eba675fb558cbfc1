/*
 * Numeric span from min to max, labelled by a type string.
 */
package com.fenratro.core.model

data class MeasurementRange(
    val min: Double,
    val max: Double,
    val type: String
)
