package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.OffsetDateTime

/**
 * The id is the only key, so rows with the same id clash.
 */
@Entity(primaryKeys = ["id"])
data class SentNotificationEntity(
    @ColumnInfo(name = "id") val id: String,
    val by: String,
    val notificationId: String,
    val sentDate: OffsetDateTime?,
    val parcelId: String,
)
