/*
 * Decodes wire reason codes into CallCompleteReason and encodes values by enum name, so the two
 * directions use different strings.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object CallCompleteReasonSerialiser: KSerializer<CallCompleteReason> {
    /**
     * A primitive string descriptor makes the reason a single string value.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("RTCHangupReason.code", PrimitiveKind.STRING)

    /**
     * An unlisted code, including an empty string, yields Unknown instead of throwing, and no code
     * yields Failed.
     */
    override fun deserialize(decoder: Decoder) = when (decoder.decodeString()) {
        "LOCAL_CANCEL" -> CallCompleteReason.LocalCancel
        "LOCAL_HANGUP" -> CallCompleteReason.LocalHangup
        "REMOTE_HANGUP" -> CallCompleteReason.RemoteHangup
        "REMOTE_CANCEL" -> CallCompleteReason.RemoteHangup
        "REMOTE_REJECTED" -> CallCompleteReason.RemoteHangup
        "REMOTE_BUSY" -> CallCompleteReason.RemoteHangup
        "REMOTE_NO_ANSWER" -> CallCompleteReason.RemoteHangup
        "REMOTE_NOT_FOUND" -> CallCompleteReason.RemoteHangup
        "REMOTE_FAILURE" -> CallCompleteReason.RemoteHangup
        "LENGTH_TIMER" -> CallCompleteReason.MaxLength
        "RING_TIMER" -> CallCompleteReason.RingTimeout
        else -> CallCompleteReason.Unknown
    }

    /**
     * RemoteHangup is written as "RemoteHangup", which deserialize does not list, so it reads back
     * as Unknown.
     */
    override fun serialize(encoder: Encoder, value: CallCompleteReason) = encoder.encodeString(value.name)
}
