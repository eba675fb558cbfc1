package com.fenratro.core.model

/**
 * Extra data of a notification: the distance that triggers it, if any.
 */
data class NotificationData(
    val distance: Double?
)
