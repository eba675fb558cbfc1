/*
 * Serializable SocketEvent that carries an AudioDTMFBody alongside the id, cid, from and type
 * envelope fields.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats from as optional because it has a default, so a missing key decodes
 * as null.
 */
@Serializable
internal data class AudioDTMFEvent(
    override val body: AudioDTMFBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
