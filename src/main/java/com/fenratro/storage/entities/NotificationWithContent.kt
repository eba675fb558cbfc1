/*
 * Sits at the top of the notification graph: one notification with its content variants, each
 * carrying its own messages, so equality here compares the whole tree.
 */
package com.fenratro.storage.entities

class NotificationWithContent(
    val notificationEntity: NotificationEntity,
    val notificationContentEntities: List<NotificationContentWithMessage>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationWithContent) return false
        val that = other
        if (notificationEntity != that.notificationEntity) return false
        if (notificationContentEntities != that.notificationContentEntities) return false
        return true
    }

    override fun hashCode(): Int {
        var result = notificationEntity.hashCode()
        // Worked example: if the entity hashes to 1 and the list to 2, the result is 31 * 1 + 2 =
        // 33. List hashes depend on element order, so reordering the variants usually changes the
        // result.
        result = 31 * result + notificationContentEntities.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationWithContent(" +
                "notificationEntity=$notificationEntity, " +
                "notificationContentEntities=$notificationContentEntities" +
                ")"
    }
}
