/*
 * Holds optional conversation-update fields and folds the ttl, custom sort key and custom data
 * fields into the request's nested properties value.
 */
package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.UpdateConversationRequest
import com.solvidor.clientcore.utils.Option
import com.solvidor.clientcore.utils.none
import com.solvidor.clientcore.utils.some
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Parameters for updating a conversation.
 * All properties are optional; none() means "unchanged".
 */
data class UpdateConversationParameters @JvmOverloads constructor(
    val name: Option<String> = none(),
    val displayName: Option<String> = none(),
    val imageUrl: Option<String> = none(),
    val ttl: Option<Int> = none(),
    val customSortKey: Option<String> = none(),
    val customData: Option<String> = none()
) {
    internal val properties: Option<UpdateConversationRequest.Properties?> get() = when {
        // Nothing to send for properties when all three fields are left unchanged.
        ttl is Option.None && customData is Option.None && customSortKey is Option.None -> none()
        // Example: ttl unset and both customData and customSortKey holding null gives some(null),
        // not an object of nulls.
        ttl is Option.None && customData.contains(null) && customSortKey.contains(null) -> some(null)
        else -> some(
            UpdateConversationRequest.Properties(
                customSortKey,
                customData.mapNotNull {
                    // Throws from kotlinx.serialization if the string is malformed JSON or not a
                    // JSON object.
                    Json.parseToJsonElement(it).jsonObject
                },
                ttl
            )
        )
    }
}
