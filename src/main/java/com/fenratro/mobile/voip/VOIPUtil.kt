/*
 * Tells whether this app's call notification with VOIPService.NOTIFICATION_ID is currently
 * showing.
 */
package com.fenratro.mobile.voip

import android.app.NotificationManager
import android.content.Context

object VOIPUtil {
    fun isCallNotificationActive(context: Context?): Boolean {
        if (context != null) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // This list holds only this app's posted notifications; a null context or no matching
            // id gives false.
            val activeNotifications = notificationManager.activeNotifications

            for (statusBarNotification in activeNotifications) {
                if (statusBarNotification.id == VOIPService.NOTIFICATION_ID) {
                    return true
                }
            }
        }
        return false
    }
}
