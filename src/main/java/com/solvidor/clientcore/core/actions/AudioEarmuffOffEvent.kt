/*
 * Serializable SocketEvent that wraps an AudioEarmuffBody in the same envelope as AudioDTMFEvent,
 * where a missing from key likewise decodes as null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable

internal data class AudioEarmuffOffEvent(
    override val body: AudioEarmuffBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
