/*
 * Shows one system notification for a push message. It first asks the channel provider for the
 * category's channel, which also registers that channel, then builds an auto-cancelling
 * notification with the app icon, color and default notification sound and posts it.
 */
package com.fenratro.mobile.integration.notifications

import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.fenratro.mobile.R
import com.fenratro.mobile.integration.notifications.model.PushCategory

class ShowPushNotificationUseCase(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val channelProvider: NotificationChannelProvider
) {

    operator fun invoke(
        @StringRes title: Int,
        content: String?,
        category: PushCategory
    ) {

        // From API 26 onward, sound and importance come from the channel, so this sound and the
        // priority below only take effect on older versions.
        val defaultSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val channelId = channelProvider.createChannel(category)

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification_24dp)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentTitle(context.getString(title))
            .setContentText(content)
            .setSound(defaultSoundURI)
            .setColor(context.getColor(R.color.primary_default))
            .setAutoCancel(true)
            .build()

        // Using the notification's hash code as its id normally gives each call its own id, so a
        // new message is posted alongside earlier ones instead of replacing them.
        notificationManager.notify(notification.hashCode(), notification)
    }
}
