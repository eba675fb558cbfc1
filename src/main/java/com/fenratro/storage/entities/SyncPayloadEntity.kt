package com.fenratro.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenratro.core.model.SyncRequestType
import java.util.Date

/**
 * The payload is kept as text; requestType records which request it encodes.
 */
@Entity
data class SyncPayloadEntity(
    @PrimaryKey
    val id: String,
    val serializedPayload: String,
    val requestType: SyncRequestType,
    val parcelId: String?,
    val timestamp: Date?
)
