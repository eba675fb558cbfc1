package com.fenratro.storage.entities

import androidx.room.Entity

/**
 * The key is id plus platformId; scopes may be null.
 */
@Entity(
    tableName = "failed_reason_entries",
    primaryKeys = ["id","platformId"]
)
data class FailedReasonEntity(
    val id: String,
    val name: String,
    val scopes: List<TargetType>?,
    val platformId: String,
    val externalId: String?
)
