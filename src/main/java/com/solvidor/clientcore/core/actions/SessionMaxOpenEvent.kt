/*
 * Public, payload-free serializable socket event; decoding requires type, while id, cid and from
 * may be absent and stay null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class SessionMaxOpenEvent(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String
) : SocketEvent
