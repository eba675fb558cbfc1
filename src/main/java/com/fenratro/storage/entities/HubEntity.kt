/*
 * Pairs a hub id and name with a nested LocationEntity.
 */
package com.fenratro.storage.entities

data class HubEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val location: LocationEntity
)
