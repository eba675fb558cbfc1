/*
 * Pairs a LengthUnit with a currency string, exposed through Kotlin getters.
 */
package com.fenratro.storage.entities

import com.fenratro.api.models.LengthUnit

data class MeasurementUnitEntity(val length: LengthUnit, val currency: String)
