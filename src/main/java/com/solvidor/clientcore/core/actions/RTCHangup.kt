package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import com.solvidor.clientcore.core.conversation.RTCBandwidth
import com.solvidor.clientcore.core.conversation.RTCHangupReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import kotlinx.serialization.Serializable

/**
 * The data class that amalgamates all required data to describe the hang up mechanism within an RTC conversation
 * @property channel Channel
 * @property bandwidth RTCBandwidth
 * @property reason RTCHangupReason
 * @property quality RTCQuality
 * @property direction String
 */
@Serializable
data class RTCHangup(
    val channel: Channel,
    val bandwidth: RTCBandwidth,
    val reason: RTCHangupReason,
    val quality: RTCQuality,
    val direction: String
) : CSEvent
