package com.fenratro.storage.mappers

import com.fenratro.core.model.NotificationMessage
import com.fenratro.storage.entities.NotificationMessageEntity

/**
 * Builds the message row of one notification content; it holds no state.
 */
class NotificationMessageMapper {
    fun map(message: NotificationMessage, notificationContentId: String): NotificationMessageEntity =
        NotificationMessageEntity(message.id, message.mode, message.content, notificationContentId)
}
