/*
 * Serializable socket envelope whose body is an RTCTransfer; from may be absent and then defaults
 * to null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCTransferEvent(
    override val body: RTCTransfer,
    override val id: Int,
    override val cid: String,
    override val from: String?=null,
    override val type: String
) : SocketEvent
