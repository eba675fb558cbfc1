/*
 * Holds the text for one delivery mode, which may be null.
 */
package com.fenratro.core.model

import com.fenratro.api.models.NotificationDeliveryType

public data class NotificationMessage public constructor(
    public val id: String,
    public val mode: NotificationDeliveryType,
    public val content: String?
)
