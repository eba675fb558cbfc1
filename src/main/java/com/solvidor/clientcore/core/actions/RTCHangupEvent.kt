package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * The class used to deserialize a stream of websocket data and cast the result to this type
 * This is the [SocketEvent] used to describe an RTC hang up event
 * @property body RTCHangup
 * @property id Int
 * @property cid String
 * @property from String?
 * @property type String
 */
@Serializable
data class RTCHangupEvent(
    override val body: RTCHangup,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
