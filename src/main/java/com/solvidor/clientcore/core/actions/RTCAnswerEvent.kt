/*
 * Serializable socket event carrying an RTCAnswer body; id and from default to null when absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCAnswerEvent(
    override val body: RTCAnswer,
    override val id: Int? = null,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
