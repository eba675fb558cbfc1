/*
 * Sealed base for channel endpoints, each of which must report a VoiceChannelType.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
sealed class ChannelEndpoint {
    abstract val type: VoiceChannelType
}
