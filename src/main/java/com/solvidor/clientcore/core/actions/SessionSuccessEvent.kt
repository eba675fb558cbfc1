/*
 * Serializable socket event carrying a SessionSuccess body; id, cid and from default to null, so
 * only type is required.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class SessionSuccessEvent(
    override val body: SessionSuccess,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String
) : SocketEvent
