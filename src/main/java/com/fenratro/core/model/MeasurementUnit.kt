/*
 * Pairs a LengthUnit with a currency string, both required.
 */
package com.fenratro.core.model

import com.fenratro.api.models.LengthUnit

data class MeasurementUnit(
    val length: LengthUnit,
    val currency: String
)
