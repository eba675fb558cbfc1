/*
 * Optional conversation settings that deserialize from JSON and convert to
 * Conversation.Properties.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.Conversation
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class Properties(
    val custom_sort_key: String? = null,
    val custom_data: JsonObject? = null,
    val ttl: Int? = null,
) {
    /**
     * The arguments are positional: ttl, then sort key, then custom_data as a JSON string, or null
     * when it is absent.
     */
    fun toConversationProperties() = Conversation.Properties(
        ttl,
        custom_sort_key,
        custom_data?.toString(),
    )
}
