package com.fenratro.core.repository.messages

import com.fenratro.api.apis.MessagingApi
import com.fenratro.core.mappers.NotificationMapper
import com.fenratro.core.model.Notification

/**
 * Loads the message templates (notifications) set up for a platform.
 */
class NotificationMessageRemoteSource(
    private val api: MessagingApi,
    private val mapper: NotificationMapper
) {

    suspend fun getNotificationMessages(platformId: String): List<Notification> =
        api.getNotifications(platformId).map { NotificationMapper.toNotification(it) }

    /**
     * Sends the platform notification with this id about the parcel; force sends it even when the
     * backend would otherwise skip it.
     */
    suspend fun sendMessage(notificationId: String, parcelId: String, force: Boolean) =
        api.sendMessage(notificationId, parcelId, force)
}
