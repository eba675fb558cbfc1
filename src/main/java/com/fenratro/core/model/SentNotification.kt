/*
 * Immutable value holding id, by, notificationId and a nullable OffsetDateTime sentDate.
 */
package com.fenratro.core.model

import java.time.OffsetDateTime

data class SentNotification(
    val id: String,
    val by: String,
    val notificationId: String,
    val sentDate: OffsetDateTime?
)
