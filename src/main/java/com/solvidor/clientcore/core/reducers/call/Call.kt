package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.conversation.ChannelEndpoint
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.conversation.MediaTransport
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.utils.StateTransition

/**
 * A fresh Call starts with no transition pending: member and leg states are Resolved(None), and
 * connectivity and media states are New. Several properties are var, so in-place updates change
 * this data class's equals and hashCode.
 */
data class Call(

    /**
     * Represents whether this Call is currently attempting a reconnect.
     */
    var isReconnect: Boolean = false,

    val from: ChannelEndpoint,

    val customData: Map<String, *>? = null,

    val id: String,

    /**
     * Represents the current [CoreMemberState].
     */
    var memberState: StateTransition<CoreMemberState> =
        StateTransition.Resolved(CoreMemberState.None),

    /**
     * Represents the current [LegState].
     */
    var legState: StateTransition<LegState> =
        StateTransition.Resolved(LegState.None),

    /**
     * Represents the current Local [MediaTransport]. An empty transport is instantiated by default.
     */
    var localMedia: MediaTransport = MediaTransport(),

    var callConnectivityState: CallConnectivityState = CallConnectivityState.New,

    var mediaState: MediaConnectionState = MediaConnectionState.New
)
