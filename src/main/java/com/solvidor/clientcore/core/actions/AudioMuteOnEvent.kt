/*
 * Serializable socket event that carries an AudioMuteBody keyed by id and cid; the sender is null
 * when the input omits it.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class AudioMuteOnEvent(
    override val body: AudioMuteBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
