/*
 * Describes a round's vehicle, carrying only its non-null name.
 */
package com.fenratro.core.model

data class RoundVehicle(
    val name: String
)
