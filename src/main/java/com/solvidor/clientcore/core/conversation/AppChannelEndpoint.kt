/*
 * Serializable app-type channel endpoint that carries the user as a string.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
internal data class AppChannelEndpoint(
    val user: String,
): ChannelEndpoint() {
    override val type: VoiceChannelType = VoiceChannelType.app
}
