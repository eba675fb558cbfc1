/*
 * Fetches the hubs from HubApi and maps each one to a Hub, converting its location through
 * LocationMapper. contacts is always set to null here.
 */
package com.fenratro.core.repository.hub

import com.fenratro.api.apis.HubApi
import com.fenratro.core.mappers.HubMapper
import com.fenratro.core.mappers.LocationMapper
import com.fenratro.core.model.Hub

/**
 * Loads the hubs shown on the manager dashboard.
 */
class HubRemoteSource(
    private val api: HubApi,
    private val mapper: HubMapper
) {

    suspend fun getHubs(): List<Hub> = api.getHubs().map {
        Hub(
            id = it.id,
            name = it.name,
            location = LocationMapper.toLocation(it.location),
            contacts = null
        )
    }
}
