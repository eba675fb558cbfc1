/*
 * Holds the identifiers, caller endpoint and SDP text needed to set up an incoming call.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.conversation.ChannelEndpoint

/**
 * A CallEvent compared by value; context may be null.
 */
internal data class SetupInboundCall(
    val rtcId: String,
    val conversationId: String,
    val memberId: String,
    val from: ChannelEndpoint,
    val sdp: String,
    val context: Map<String, Any>?
) : CallEvent
