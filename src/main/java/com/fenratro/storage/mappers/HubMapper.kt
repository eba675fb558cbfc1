/*
 * Converts a core Hub into a HubEntity, building its embedded location through
 * LocationMapper.toEntity.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.Hub
import com.fenratro.storage.entities.HubEntity

object HubMapper {

    fun toEntity(hub: Hub) = with(hub) {
        HubEntity(id = id, name = name, location = LocationMapper.toEntity(location))
    }
}
