/*
 * Serializable channel endpoint holding a URI whose type is always websocket.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class WebSocketChannelEndpoint(
    val uri: String
) : ChannelEndpoint() {
    override val type = VoiceChannelType.websocket
}
