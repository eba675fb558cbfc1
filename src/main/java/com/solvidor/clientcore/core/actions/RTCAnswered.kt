/*
 * Serializable CSEvent whose only payload is the Channel it refers to.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import kotlinx.serialization.Serializable

@Serializable
data class RTCAnswered(val channel: Channel) : CSEvent
