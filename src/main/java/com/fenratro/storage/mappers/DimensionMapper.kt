package com.fenratro.storage.mappers

import com.fenratro.storage.entities.DimensionEntity

/**
 * Builds the dimension row of one platform; it holds no state.
 */
class DimensionMapper {
    fun map(platformId: String, id: String, name: String, description: String, unit: String): DimensionEntity =
        DimensionEntity(id, name, description, unit, platformId)
}
