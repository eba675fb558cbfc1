package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * An event received from the socket when an established session has become invalid.
 *
 * @property body An empty instance of unit.
 * @property id An optional [Int] representing the event ID.
 * @property cid An optional [String] representing the connection ID.
 * @property from An optional [String] representing the sender ID.
 * @property type The type of the event.
 */
@Serializable
data class SessionInvalidEvent internal constructor(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String
) : SocketEvent
