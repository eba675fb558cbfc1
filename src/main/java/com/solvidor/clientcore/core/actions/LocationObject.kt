/*
 * Serializable location with string coordinates and optional name and address, which can be built
 * straight from a message location event's location.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import kotlinx.serialization.Serializable

@Serializable
data class LocationObject(
    val longitude: String,
    val latitude: String,
    val name: String? = null,
    val address: String? = null
) {
    companion object {
        /**
         * Overloads invoke so that LocationObject(location) reads like a constructor call; all
         * four fields are copied over unchanged.
         */
        operator fun invoke(location: MessageLocationEvent.Location) =
            LocationObject(
                longitude = location.longitude,
                latitude = location.latitude,
                name = location.name,
                address = location.address
            )
    }
}
