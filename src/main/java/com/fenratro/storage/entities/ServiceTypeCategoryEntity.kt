package com.fenratro.storage.entities

import androidx.room.Entity

/**
 * Represents a category from a ServiceType category tags
 */
@Entity
data class ServiceTypeCategoryEntity(
    val name: String,
    val icon: String?,
    val description: String?,
    val iconPath: String?,
    val platformId: String
)
