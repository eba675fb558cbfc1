/*
 * Stores one sent notification per id, linking notificationId to parcelId with a sentDate that may
 * be null.
 */
package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.OffsetDateTime

@Entity(primaryKeys = ["id"])
data class SentNotificationEntity(
    @ColumnInfo(name = "id") @JvmField val id: String,
    @JvmField val by: String,
    @JvmField val notificationId: String,
    @JvmField val sentDate: OffsetDateTime?,
    @JvmField val parcelId: String,
)
