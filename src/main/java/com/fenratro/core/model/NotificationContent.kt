package com.fenratro.core.model

import com.fenratro.api.models.Language

/**
 * messages holds the content's messages, one per delivery mode.
 */
public data class NotificationContent public constructor(
    public val id: String,
    public val language: Language,
    public val isDefault: Boolean,
    public val messages: List<NotificationMessage>
)
