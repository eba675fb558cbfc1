/*
 * Serializable socket event for an expired token; its body carries nothing, and only type must be
 * supplied.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class SessionExpiredTokenEvent(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
