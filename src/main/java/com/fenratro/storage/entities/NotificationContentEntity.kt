/*
 * Describes one language variant of a notification, tied to its parent by notificationId and
 * marked by isDefault, as an immutable value whose equality and hash cover all four fields.
 */
package com.fenratro.storage.entities

import com.fenratro.api.models.Language

class NotificationContentEntity(
    @JvmField val contentId: String,
    @JvmField val language: Language,
    @JvmField val isDefault: Boolean,
    @JvmField val notificationId: String
) {
    /**
     * Two variants with the same contentId but a different isDefault flag or language are unequal,
     * since every field takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NotificationContentEntity) return false

        val entity = other

        if (this.contentId != entity.contentId) {
            return false
        }
        if (this.language != entity.language) {
            return false
        }
        if (this.isDefault != entity.isDefault) {
            return false
        }
        if (this.notificationId != entity.notificationId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + notificationId.hashCode()
        return result
    }

    override fun toString(): String {
        // contentId is printed under the key id, so log searches must use that key.
        return "NotificationContentEntity(id=" + contentId + ", language=" + language + ", isDefault=" + isDefault + ", notificationId=" + notificationId + ")"
    }
}
