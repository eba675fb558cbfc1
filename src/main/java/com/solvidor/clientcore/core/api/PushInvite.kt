package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.PushMemberInvitedEvent
import com.solvidor.clientcore.core.api.errors.NoCallFound
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.toSolvidorError
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.ChannelEndpoint
import com.solvidor.clientcore.core.conversation.PhoneChannelEndpoint
import com.solvidor.clientcore.core.conversation.SipChannelEndpoint
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.conversation.WebSocketChannelEndpoint

/**
 * Construction throws a SolvidorError when the pushed event carries no channel id, so every instance
 * has a non-null callID.
 */
class PushInvite @Throws(SolvidorError::class) constructor(
    internal val event: PushMemberInvitedEvent
) {

    // An invite without a channel id has no call to refer to
    val callID = event.body.channel.id ?: throw NoCallFound().toSolvidorError()

    /**
     * Recomputed on each read. A SIP caller reads as "uri:username", and a missing or unrecognised
     * endpoint gives "unknown".
     */
    val from
        get() = when (event.body.channel.from) {
            is AppChannelEndpoint -> (event.body.channel.from as AppChannelEndpoint).user
            is PhoneChannelEndpoint -> (event.body.channel.from as PhoneChannelEndpoint).number
            is SipChannelEndpoint -> "${(event.body.channel.from as SipChannelEndpoint).uri}:${(event.body.channel.from as SipChannelEndpoint).username}"
            is WebSocketChannelEndpoint -> (event.body.channel.from as WebSocketChannelEndpoint).uri
            else -> "unknown"
        }

    /**
     * Falls back to phone when the event has no caller endpoint.
     */
    val type = event.body.channel.from?.type ?: VoiceChannelType.phone

}
