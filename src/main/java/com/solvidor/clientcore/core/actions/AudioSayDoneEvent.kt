package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Represents the event data sent and received when an audio message has finished playing.
 * This class is serializable and contains the necessary properties to describe the event.
 *
 * @property body The body of the event, containing details about the completed audio playback.
 * @property id A unique identifier for the event.
 * @property cid The cid associated with the event.
 * @property from The optional sender's identifier.
 * @property type The type of the event, indicating its purpose or action.
 */
@Serializable
internal data class AudioSayDoneEvent(
    override val body: AudioSayDone,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
