package com.fenratro.core.model

import com.fenratro.api.models.NotificationDeliveryType
import com.fenratro.api.models.NotificationTrigger
import com.fenratro.api.models.NotificationType

/**
 * Only name, data and trigger may be null; contents holds its NotificationContent entries.
 */
data class Notification(
    val id: String,
    val name: String?,
    val deliveryType: NotificationDeliveryType,
    val notificationType: NotificationType,
    val contents: List<NotificationContent>,
    val data: NotificationData?,
    val trigger: NotificationTrigger?
)
