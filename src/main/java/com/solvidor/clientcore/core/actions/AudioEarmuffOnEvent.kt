/*
 * Serializable SocketEvent whose body is an AudioEarmuffBody; a from key missing from the input
 * decodes as null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioEarmuffOnEvent(
    override val body: AudioEarmuffBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
