/*
 * Serializable SocketEvent carrying an AudioMuteBody; only from has a default (null), so body, id,
 * cid and type must be present.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioMuteOffEvent(
    override val body: AudioMuteBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
