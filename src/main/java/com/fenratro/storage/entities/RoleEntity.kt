/*
 * Stores each role by id; its privilege list needs a Room type converter to be persisted.
 */
package com.fenratro.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenratro.api.models.Privilege

@Entity
data class RoleEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val privileges: List<Privilege>
)
