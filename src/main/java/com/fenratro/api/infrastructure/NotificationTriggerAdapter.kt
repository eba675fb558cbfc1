/*
 * Maps NotificationTrigger by exact, case-sensitive comparison with each constant's value. An
 * unmatched string becomes IRRELEVANT instead of failing, and writing emits the value back.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.fenratro.api.models.NotificationTrigger

class NotificationTriggerAdapter {
    @FromJson
    fun fromJson(notificationTrigger: String): NotificationTrigger {
        return NotificationTrigger.values().find { it.value == notificationTrigger } ?: NotificationTrigger.IRRELEVANT
    }

    @ToJson
    fun toJson(notificationTrigger: NotificationTrigger): String {
        return notificationTrigger.value
    }
}
