/*
 * Serializable socket event that carries no payload; only type must be supplied, and id, cid and
 * from default to null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class SessionLogoutSuccessEvent(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String
) : SocketEvent
