/*
 * Models a user response decoded from JSON, with only id and name required, and maps it into the
 * internal User model.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.User
import com.solvidor.clientcore.core.api.models.UserChannels
import com.solvidor.clientcore.core.api.models.UserTimestamp
import kotlinx.serialization.Serializable

@Serializable
class GetUser(
    val id: String,
    val name: String,
    val display_name: String? = null,
    val channels: UserChannels? = null,
    val timestamp: UserTimestamp? = null,
    val image_url: String? = null,
    val properties: Properties? = null
) : ApiResponse {
    /**
     * Passes fields to User by position; custom_data is turned into text with toString, but a null
     * or empty custom_data gives null instead.
     */
    internal fun toUser(): User = User(
        id,
        name,
        display_name,
        channels,
        timestamp,
        image_url,
        properties?.custom_data?.takeIf { it.isNotEmpty() }?.toString()
    )
}
