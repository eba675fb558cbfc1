package com.fenratro.storage.mappers

import com.fenratro.storage.entities.ServiceTypeCategoryEntity

/**
 * Builds the service type category row of one platform; it holds no state.
 */
class ServiceTypeCategoryMapper {
    fun map(platformId: String, name: String, icon: String?, description: String?, iconPath: String?): ServiceTypeCategoryEntity =
        ServiceTypeCategoryEntity(name, icon, description, iconPath, platformId)
}
