/*
 * Groups the notification, notification content and notification message mappers into one holder,
 * so all three can be injected and passed together.
 */
package com.fenratro.storage.repository.user

import com.fenratro.storage.mappers.NotificationContentMapper
import com.fenratro.storage.mappers.NotificationMapper
import com.fenratro.storage.mappers.NotificationMessageMapper

class NotificationMappers(
    val notificationMapper: NotificationMapper,
    val notificationContentMapper: NotificationContentMapper,
    val notificationMessageMapper: NotificationMessageMapper,
)
