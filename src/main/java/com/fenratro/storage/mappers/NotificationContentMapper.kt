package com.fenratro.storage.mappers

import com.fenratro.core.model.NotificationContent
import com.fenratro.storage.entities.NotificationContentEntity

/**
 * Builds the content row of one notification; it holds no state.
 */
class NotificationContentMapper {
    fun map(content: NotificationContent, notificationId: String): NotificationContentEntity =
        NotificationContentEntity(content.id, content.language, content.isDefault, notificationId)
}
