/*
 * Stores one rejected reason per id; deleting it deletes its description rows.
 */
package com.fenratro.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RejectedReasonEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val platformId: String
)
