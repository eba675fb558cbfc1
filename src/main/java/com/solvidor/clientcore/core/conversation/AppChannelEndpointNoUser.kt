/*
 * Singleton app-type channel endpoint for cases that carry no user field.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
internal object AppChannelEndpointNoUser : ChannelEndpoint() {
    override val type: VoiceChannelType = VoiceChannelType.app
}
