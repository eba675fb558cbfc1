package com.fenratro.core.repository.messages

import com.fenratro.core.model.Notification

/**
 * Keeps the loaded message templates in memory, per platform id.
 */
class NotificationMessageMemorySource {
    val notifications: MutableMap<String, List<Notification>> = mutableMapOf()
}
