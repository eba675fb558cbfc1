package com.fenratro.storage.entities

/**
 * A hub must always have a location, since it is non-null.
 */
data class HubEntity(
    val id: String,
    val name: String,
    val location: LocationEntity
)
