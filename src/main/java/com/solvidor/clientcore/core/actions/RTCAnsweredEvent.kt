/*
 * Serializable SocketEvent envelope with an RTCAnswered body; from defaults to null, so decoded
 * input may leave it out.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCAnsweredEvent(
    override val body: RTCAnswered,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
