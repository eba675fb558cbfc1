/*
 * Moshi model of a message with required _id and mode, plus optional content defaulting to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationMessageDto(
    @Json(name = "_id") val id: String,
    @Json(name = "mode") val mode: NotificationDeliveryType,
    @Json(name = "content") val content: String? = null,
)
