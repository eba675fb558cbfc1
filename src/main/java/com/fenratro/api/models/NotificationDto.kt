/*
 * Immutable Moshi model for a notification record: five fields are required, name and trigger
 * default to null, and the annotations map id to the JSON key _id.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationDto(
    @Json(name = "_id") val id: String,
    @Json(name = "deliveryType") val deliveryType: NotificationDeliveryType,
    @Json(name = "notificationType") val notificationType: NotificationType,
    @Json(name = "contents") val contents: List<NotificationContentDto>,
    @Json(name = "data") val data: NotificationDtoData,
    @Json(name = "name") val name: String? = null,
    @Json(name = "trigger") val trigger: NotificationTrigger? = null,
)
