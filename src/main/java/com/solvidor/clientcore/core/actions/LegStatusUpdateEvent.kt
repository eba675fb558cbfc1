/*
 * Serializable SocketEvent envelope whose body is a LegStatusUpdate; from and _embedded have null
 * defaults, so decoding succeeds when they are absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class LegStatusUpdateEvent(
    override val body: LegStatusUpdate,
    override val id: Int?,
    override val cid: String?,
    override val from: String? = null,
    val _embedded: Embedded? = null,
    override val type: String
): SocketEvent
