package com.fenratro.core.model

import com.fenratro.api.models.NotificationDeliveryType
import com.fenratro.api.models.NotificationTrigger
import com.fenratro.api.models.NotificationType

/**
 * Only name, data and trigger may be null; contents is an untyped list.
 */
data class Notification(
    val id: String,
    val name: String?,
    val deliveryType: NotificationDeliveryType,
    val notificationType: NotificationType,
    val contents: ArrayList<*>,
    val data: NotificationData?,
    val trigger: NotificationTrigger?
)
