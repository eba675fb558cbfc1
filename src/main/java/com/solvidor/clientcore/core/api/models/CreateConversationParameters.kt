/*
 * Holds optional settings for a new conversation and derives from them the internal Properties
 * payload.
 */
package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.Properties
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Parameters for creating a new conversation.
 */
data class CreateConversationParameters (
    val name                    : String? = null,

    val displayName             : String? = null,

    val imageUrl                : String? = null,

    val ttl                     : Int? = null,

    val customSortKey           : String? = null,

    val customData              : String? = null,
) {
    /**
     * Recomputed on every read, and ignores name, displayName and imageUrl; customData must be a
     * JSON object string, or parsing throws.
     */
    internal val properties : Properties? get() {
        if (ttl == null && customData == null && customSortKey == null) {
            // No Properties are sent when ttl, customData and customSortKey are all null.
            return null
        }
        return Properties(
            custom_sort_key = customSortKey,
            custom_data = customData?.let { Json.parseToJsonElement(it).jsonObject },
            ttl = ttl
        )
    }
}
