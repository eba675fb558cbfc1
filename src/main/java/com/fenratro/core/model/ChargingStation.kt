package com.fenratro.core.model

/**
 * The charging station of a charging stop. Only the address comes from the server; id and name
 * stay null when they are not known.
 */
data class ChargingStation(
    val address: String?,
    val id: String? = null,
    val name: String? = null
)
