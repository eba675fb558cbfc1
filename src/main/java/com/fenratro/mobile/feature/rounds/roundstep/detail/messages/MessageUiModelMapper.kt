/*
 * Turns notifications into message rows for one user and parcel. Each notification's content is
 * chosen by the user's language, and its first message text becomes the row text. The parcel's
 * send records supply a formatted sent time. Notifications without message text are dropped. The
 * class is itself a function type, so callers invoke it like a function.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages

import com.fenratro.core.model.Notification
import com.fenratro.core.model.NotificationMessage
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.User
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.resource.providers.StringProvider

class MessageUiModelMapper(
    private val viewModel: MessagesViewModel,
    private val stringProvider: StringProvider
) : (@JvmSuppressWildcards List<@JvmSuppressWildcards Notification>, @JvmSuppressWildcards User, @JvmSuppressWildcards Parcel, @JvmSuppressWildcards String) -> List<@JvmSuppressWildcards MessageUiModel> {

    override fun invoke(
        notifications: List<@JvmSuppressWildcards Notification>,
        user: User,
        parcel: Parcel,
        primaryColor: String
    ): List<@JvmSuppressWildcards MessageUiModel> {
        return notifications.mapNotNull { notification ->
            val localizedContent = findLocalizedContent(notification, user)

            // A null here, from no content or an empty messages list, makes the lambda return null
            // and mapNotNull skip the notification.
            val message = localizedContent?.firstOrNull()?.content

            if (message != null) {
                val notificationId = notification.id
                val notificationTitle = notification.name
                // Sorting by sentDate and then taking findLast yields the latest send record for
                // this notification. For example, records at 09:00 and 14:00 give 14:00. A null
                // notifications list or no matching record leaves sentAt null.
                val sentAt = parcel.notifications?.sortedBy { it.sentDate }?.findLast { it.notificationId == notificationId }?.sentDate?.let { viewModel.dateFormatter.formatDateAndTime(it) }

                // Without a send record the row's sentAt is an empty string, not null.
                val sentAtFormatted = if (sentAt != null) {
                    stringProvider.getFormattedString(arrayOf(sentAt), R.string.messages_sentAt)
                } else {
                    ""
                }

                MessageUiModel(
                    primaryColor = primaryColor,
                    notificationId = notificationId,
                    message = message,
                    title = notificationTitle,
                    sentAt = sentAtFormatted
                )
            } else {
                null
            }
        }
    }

    /**
     * Falls back from the user's language to the content flagged as default, then to the first
     * content. It yields null when contents is empty.
     */
    fun findLocalizedContent(notification: Notification, resident: User): List<NotificationMessage>? {
        val defaultContent = notification.contents.firstOrNull { it.language == resident.language }
            ?: notification.contents.firstOrNull { it.isDefault }
            ?: notification.contents.firstOrNull()

        return defaultContent?.messages
    }
}
