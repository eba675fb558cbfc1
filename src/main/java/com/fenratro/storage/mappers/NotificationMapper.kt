/*
 * Copies a core Notification into its entity row by named arguments and adds the platform id given
 * by the caller.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.Notification
import com.fenratro.storage.entities.NotificationDataEntity
import com.fenratro.storage.entities.NotificationEntity

/**
 * Builds the notification row of one platform; it holds no state.
 */
class NotificationMapper {
    /**
     * Only distance is kept from data. A non-null data becomes a NotificationDataEntity holding
     * that distance, and a null data stays null.
     */
    fun map(notification: Notification, platformId: String): NotificationEntity = NotificationEntity(
        id = notification.id,
        name = notification.name,
        deliveryType = notification.deliveryType,
        notificationType = notification.notificationType,
        platformId = platformId,
        trigger = notification.trigger,
        data = notification.data?.let { NotificationDataEntity(it.distance) }
    )
}
