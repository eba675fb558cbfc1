package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Represents an event related to an audio "say" action.
 * This class is serializable for transmission as a socket event.
 *
 * @property body The body of the audio say action.
 * @property id The unique identifier associated with the event.
 * @property cid The cid associated with the event.
 * @property from The optional sender of the event.
 * @property type The type of the event as a String.
 */
@Serializable
internal data class AudioSayEvent(
    override val body: AudioSayBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
