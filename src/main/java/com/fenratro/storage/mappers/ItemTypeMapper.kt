package com.fenratro.storage.mappers

import com.fenratro.storage.entities.ItemTypeEntity

/**
 * Builds the item type row of one platform; it holds no state.
 */
class ItemTypeMapper {
    fun map(platformId: String, id: String, name: String, description: String): ItemTypeEntity =
        ItemTypeEntity(id, name, description, platformId)
}
