/*
 * Stores one message body of a notification content variant for one delivery mode, linked back by
 * notificationContentId. Equality and hash cover all four fields.
 */
package com.fenratro.storage.entities

import com.fenratro.api.models.NotificationDeliveryType

class NotificationMessageEntity(
    @JvmField val messageId: String,
    @JvmField val deliveryMode: NotificationDeliveryType,
    @JvmField val content: String?,
    @JvmField val notificationContentId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NotificationMessageEntity) return false

        val entity = other

        if (this.messageId != entity.messageId) {
            return false
        }
        if (this.deliveryMode != entity.deliveryMode) {
            return false
        }
        if (this.content != entity.content) {
            return false
        }
        if (this.notificationContentId != entity.notificationContentId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + deliveryMode.hashCode()
        // content is the only nullable field here; a null body adds 0, which keeps the hash in
        // step with equals, where two null contents count as equal.
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + notificationContentId.hashCode()
        return result
    }

    override fun toString(): String {
        // messageId is printed as id and deliveryMode as mode.
        return "NotificationMessageEntity(id=" + messageId + ", mode=" + deliveryMode + ", content=" + content + ", notificationContentId=" + notificationContentId + ")"
    }
}
