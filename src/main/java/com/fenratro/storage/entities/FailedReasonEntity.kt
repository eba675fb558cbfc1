/*
 * Room row for failed_reason_entries, keyed by id together with platformId, with optional scopes
 * and externalId.
 */
package com.fenratro.storage.entities

import androidx.room.Entity
import com.fenratro.api.models.ServiceType

@Entity(
    tableName = "failed_reason_entries",
    primaryKeys = ["id","platformId"]
)
data class FailedReasonEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val scopes: List<ServiceType>?,
    @JvmField val platformId: String,
    @JvmField val externalId: String?
)
