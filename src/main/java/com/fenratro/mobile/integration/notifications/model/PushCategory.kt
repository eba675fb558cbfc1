package com.fenratro.mobile.integration.notifications.model

/**
 * What a notification is about; each category is posted to its own notification channel.
 */
enum class PushCategory {
    DEFAULT,
    UNEXPECTED,
    TASK,
    LOCATION,
    ROUND,
    ACCOUNT,
    LOGS
}
