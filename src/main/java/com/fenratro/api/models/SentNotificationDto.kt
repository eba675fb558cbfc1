/*
 * Moshi-mapped record of one sent notification: the JSON key "_id" fills id, and sentDate stays
 * null when absent or null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SentNotificationDto(
    @Json(name = "_id")
    val id: String,
    @Json(name = "by")
    val by: String,
    @Json(name = "notificationId")
    val notificationId: String,
    @Json(name = "sentDate")
    val sentDate: OffsetDateTime? = null
)
