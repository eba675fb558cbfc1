package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * Represents a channel endpoint using a phone number.
 *
 * @property type The type of the channel, set to `VoiceChannelType.phone`.
 * @property number The phone number associated with the endpoint.
 */
@Serializable data class PhoneChannelEndpoint(val number: String) : ChannelEndpoint() { override val type = VoiceChannelType.phone }
