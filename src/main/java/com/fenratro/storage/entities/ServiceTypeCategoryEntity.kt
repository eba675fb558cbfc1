package com.fenratro.storage.entities

import androidx.room.Entity

/**
 * Represents a category from a ServiceType category tags
 */
@Entity(primaryKeys = ["name"])
data class ServiceTypeCategoryEntity(
    @JvmField val name: String,
    @JvmField val icon: String?,
    @JvmField val description: String?,
    @JvmField val iconPath: String?,
    @JvmField val platformId: String
)
