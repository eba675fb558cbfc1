/*
 * Describes a conversation channel decoded with kotlinx.serialization, where
 * ChannelEndpointSerializer resolves each from and to endpoint to a concrete subtype, and
 * toChannel builds the api models Channel from it.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class Channel(
    val id: String? = null,
    val knocking_id: String? = null,
    val type: String,
    val leg_ids: List<String>? = null,
    @Serializable(with = ChannelEndpointSerializer::class)
    val from: ChannelEndpoint? = null,
    @Serializable(with = ChannelEndpointSerializer::class)
    val to: ChannelEndpoint? = null,
) {
    // TODO: Properly Map
    internal fun toChannel() = com.solvidor.clientcore.core.api.models.Channel(
        id,
        id
    )
}
