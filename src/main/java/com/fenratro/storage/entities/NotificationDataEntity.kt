package com.fenratro.storage.entities

/**
 * Not a Room table; the extra data of a notification, embedded in its row.
 */
data class NotificationDataEntity(
    @JvmField val distance: Double?
)
