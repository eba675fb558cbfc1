package com.fenratro.storage.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenratro.api.models.NotificationDeliveryType
import com.fenratro.api.models.NotificationTrigger
import com.fenratro.api.models.NotificationType

/**
 * One notification of a platform. name, trigger and data may be null; data is stored in the
 * distance column.
 */
@Entity(tableName = "notification")
data class NotificationEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val deliveryType: NotificationDeliveryType,
    @JvmField val notificationType: NotificationType,
    @JvmField val platformId: String,
    @JvmField val trigger: NotificationTrigger?,
    @Embedded
    @JvmField val data: NotificationDataEntity?
)
