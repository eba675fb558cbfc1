package com.solvidor.clientcore.core.api.models

/**
 * User
 *
 * @param id User ID.
 * @param name User name.
 * @param displayName Display name.
 * @param channels User channels.
 * @param timestamp User timestamps.
 * @param imageUrl URL of the user's image.
 * @param customData Custom data.
 */
data class User internal constructor(
    val id: String,
    val name: String,
    val displayName: String? = null,
    val channels: UserChannels? = null,
    val timestamp: UserTimestamp? = null,
    val imageUrl: String? = null,
    val customData: String? = null
)
