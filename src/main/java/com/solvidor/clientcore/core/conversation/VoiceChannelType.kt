package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * Channel kinds under the names the service uses.
 */
@Serializable
enum class VoiceChannelType {
    app,
    phone,
    sip,
    websocket
}
