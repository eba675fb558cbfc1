/*
 * Describes a SIP voice channel endpoint as a URI with an optional username and password, and
 * fixes its channel type to sip.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class SipChannelEndpoint(
    val uri: String,
    val username: String? = null,
    val password: String? = null
) : ChannelEndpoint() {
    // Serialized, but not part of copy/equals/hashCode/toString
    override val type: VoiceChannelType = VoiceChannelType.sip
}
