package com.fenratro.core.repository.messages

import com.fenratro.core.model.Notification

/**
 * Message templates are loaded once per id and then served from memory.
 */
class NotificationMessageRepository(
    private val remoteSource: NotificationMessageRemoteSource,
    private val memorySource: NotificationMessageMemorySource
) {

    suspend fun getNotificationMessages(id: String): List<Notification> =
        memorySource.notifications[id]
            ?: remoteSource.getNotificationMessages(id).also { memorySource.notifications[id] = it }
}
