package com.fenratro.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room can store the privileges list only through a registered type converter.
 */
@Entity
data class RoleEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val privileges: List<UserPrivilege>
)
