/*
 * Declares one listener setter per voice event: invites and their cancellation, transfers, hangups
 * with quality and reason, media disconnects, errors and reconnects, DTMF, earmuff, mute, leg
 * status changes and RTC stats. Each listener takes a string as its first parameter, except the
 * stats listener, which takes the RTCStats first and a string second.
 */
package com.solvidor.voice.api

import com.solvidor.android_core.VGError
import com.solvidor.clientcore.core.api.CallDisconnectReason
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.LegStatus
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats

/**
 * Registration of the app's voice event listeners. Each setter returns the function that removes
 * the listener again.
 */
interface VGVoiceCallbackAPI {
    fun setCallInviteListener(fn: (String, String, VoiceChannelType) -> Unit): () -> Unit
    fun setCallInviteCancelListener(fn: (String, VoiceInviteCancelReason) -> Unit): () -> Unit
    fun setCallTransferListener(fn: (String, String) -> Unit): () -> Unit
    fun setOnCallHangupListener(fn: (String, RTCQuality, HangupReason) -> Unit): () -> Unit
    fun setOnCallMediaDisconnectListener(fn: (String, CallDisconnectReason) -> Unit): () -> Unit
    /**
     * Media errors reach the app as VGError, the same type VGVoiceAPIImpl wraps core errors in.
     */
    fun setOnCallMediaErrorListener(fn: (String, VGError) -> Unit): () -> Unit
    fun setOnCallMediaReconnectingListener(fn: (String) -> Unit): () -> Unit
    fun setOnCallMediaReconnectionListener(fn: (String) -> Unit): () -> Unit
    fun setOnDTMFListener(fn: (String, String, String) -> Unit): () -> Unit
    fun setOnEarmuffListener(fn: (String, String, Boolean) -> Unit): () -> Unit
    fun setOnLegStatusUpdate(fn: (String, String, LegStatus) -> Unit): () -> Unit
    fun setOnMutedListener(fn: (String, String, Boolean) -> Unit): () -> Unit
    fun setOnRtcStatsUpdateListener(fn: (RTCStats, String) -> Unit): () -> Unit
}
