/*
 * Deserializes a user from snake_case JSON and converts it into the internal User model with
 * camelCase fields.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.User
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only id and name must appear in the JSON, and a non-empty custom_data reaches User as JSON text.
 */
@Serializable
class FromUser(
    val id: String,

    val name: String,

    val display_name: String? = null,

    val image_url: String? = null,

    val custom_data: JsonObject? = null
) {
    // An empty custom_data object is treated as absent
    internal fun toUser() = User(
        id, name, displayName = display_name, imageUrl = image_url,
        customData = custom_data?.takeIf(JsonObject::isNotEmpty)?.toString()
    )
}
