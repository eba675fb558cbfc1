/*
 * Keeps a serialized request payload, one row per id, with its SyncRequestType, an optional parcel
 * id and an optional Date timestamp.
 */
package com.fenratro.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenratro.core.model.SyncRequestType
import java.util.Date

@Entity
data class SyncPayloadEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val serializedPayload: String,
    @JvmField val requestType: SyncRequestType,
    @JvmField val parcelId: String?,
    @JvmField val timestamp: Date?
)
