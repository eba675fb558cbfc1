/*
 * Pairs one notification content variant with its message rows so they can be read, compared and
 * hashed as a unit.
 */
package com.fenratro.storage.entities

/**
 * Nothing here checks that each message's notificationContentId matches the content's contentId.
 */
class NotificationContentWithMessage(
    val notificationContentEntity: NotificationContentEntity,
    val notificationMessageEntities: List<NotificationMessageEntity>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationContentWithMessage) return false
        val that = other
        if (notificationContentEntity != that.notificationContentEntity) return false
        // List equality goes element by element in order, so the same messages in a different
        // order make two pairs unequal.
        if (notificationMessageEntities != that.notificationMessageEntities) return false
        return true
    }

    override fun hashCode(): Int {
        var result = notificationContentEntity.hashCode()
        result = 31 * result + notificationMessageEntities.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationContentWithMessage(" +
                "notificationContentEntity=$notificationContentEntity, " +
                "notificationMessageEntities=$notificationMessageEntities" +
                ")"
    }
}
