package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the media state of a leg.
 *
 * @property mute The mute status of the leg.
 * @property earmuff The earmuff status of the leg.
 * @property playStream The play stream status of the leg.
 * @property tts The text-to-speech status of the leg.
 * @property recording The recording status of the leg.
 * @property transcribing The transcribing status of the leg.
 */
@Serializable
data class MediaState(
    val mute: Boolean,
    val earmuff: Boolean,
    @SerialName("play_stream") val playStream: Boolean,
    val tts: Boolean,
    val recording: Boolean,
    val transcribing: Boolean
)
