/*
 * Maps each push category to an Android notification channel, registers that channel with the
 * system notification manager and returns the channel's id, which the caller then uses to build a
 * notification. The companion factory always hands back the real implementation. Several
 * categories share the default channel, and only ROUND is given high importance.
 */
package com.fenratro.mobile.integration.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.fenratro.mobile.R
import com.fenratro.mobile.integration.notifications.model.PushCategory

interface NotificationChannelProvider {
    fun createChannel(pushCategory : PushCategory) : String

    companion object {
        fun create(context: Context): NotificationChannelProvider {
            return RealNotificationChannelProvider(context)
        }
    }

    /**
     * Notification channels exist only from API 26 (O) onward, so this class may only be used on
     * those versions.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    class RealNotificationChannelProvider(private val context: Context) : NotificationChannelProvider {

        /**
         * The `!!` throws a NullPointerException at construction if the system returns no
         * NotificationManager.
         */
        private val notificationManager = context.getSystemService(NotificationManager::class.java)!!

        /**
         * `id` and `title` are string resource ids, not the channel id or name themselves; both
         * are resolved with getString when the channel is built.
         */
        data class ChannelInfo(val id : Int, val title : Int, val importance : Int)

        override fun createChannel(pushCategory: PushCategory): String {
            val channelInfo : ChannelInfo
            /**
             * The compiler requires `channelInfo` to be assigned on every path, so this `when`
             * must cover every category; a new category will not compile until it is mapped here.
             */
            when (pushCategory) {
                // These categories share one channel.
                PushCategory.DEFAULT, PushCategory.UNEXPECTED, PushCategory.LOGS ->
                    channelInfo = ChannelInfo(R.string.notification_default_channel_id,
                        R.string.notification_default_channel_name, NotificationManager.IMPORTANCE_DEFAULT)
                PushCategory.TASK ->
                    channelInfo = ChannelInfo(R.string.notification_task_channel_id,
                        R.string.notification_task_channel_name, NotificationManager.IMPORTANCE_DEFAULT)
                PushCategory.LOCATION ->
                    channelInfo = ChannelInfo(R.string.notification_location_channel_id,
                        R.string.notification_location_channel_name, NotificationManager.IMPORTANCE_DEFAULT)
                // High importance lets Android show these notifications more prominently than the
                // default-importance channels.
                PushCategory.ROUND ->
                    channelInfo = ChannelInfo(R.string.notification_round_channel_id,
                        R.string.notification_round_channel_name, NotificationManager.IMPORTANCE_HIGH)
                PushCategory.ACCOUNT ->
                    channelInfo = ChannelInfo(R.string.notification_account_channel_id,
                        R.string.notification_account_channel_name, NotificationManager.IMPORTANCE_DEFAULT)
            }

            /**
             * Android treats creating an existing channel id as an update of its name, so the
             * importance given here only takes effect the first time the channel is created on a
             * device.
             */
            val notificationChannel = NotificationChannel(context.getString(channelInfo.id),
                context.getString(channelInfo.title), channelInfo.importance)

            notificationManager.createNotificationChannel(notificationChannel)
            /**
             * Returns the resolved id string, for example the value of
             * notification_round_channel_id for ROUND.
             */
            return notificationChannel.id
        }
    }
}
