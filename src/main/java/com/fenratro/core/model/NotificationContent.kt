package com.fenratro.core.model

import com.fenratro.api.models.Language

/**
 * messages is a mutable ArrayList, so its contents can change after construction.
 */
public data class NotificationContent public constructor(
    public val id: String,
    public val language: Language,
    public val isDefault: Boolean,
    public val messages: ArrayList<NotificationMessage>
)
