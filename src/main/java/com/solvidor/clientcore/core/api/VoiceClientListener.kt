/*
 * Defines the callbacks through which the client reports call media state, hangups, leg status,
 * invites, RTC statistics, mute, earmuff, DTMF, transfers and media errors. Every method has an
 * empty default body except onCallInvite and onCallInviteCancel. An implementer must override
 * those two and may choose which of the rest to handle.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats

interface VoiceClientListener {
    /**
     * Triggered when drop call occurs
     * @param reason the reason for the media disconnection
     */
    fun onCallMediaDisconnect(callId: String, reason: CallDisconnectReason) {}

    /**
     * Triggered when reconnect call occurs
     */
    fun onCallMediaReconnecting(callId: String) {}

    /**
     * Triggered when reconnect success occur
     */
    fun onCallMediaReconnection(callId: String) {}

    fun onCallHangup(callId: String, callQuality: RTCQuality, reason: HangupReason) {}

    fun onLegStatusUpdate(callId: String, legId: String, status: LegStatus) {}

    fun onCallInvite(callId: String, from: String, channelType: VoiceChannelType)

    fun onCallInviteCancel(callId: String, reason: VoiceInviteCancelReason)

    /**
     * Unlike the other callbacks, this one takes no call id and names its target only by leg id.
     */
    fun onRtcStatsUpdate(rtcStats: RTCStats, legId: String) {}

    fun onMuteUpdate(callId: String, legId: String, isMuted: Boolean) {}

    fun onEarmuffUpdate(callId: String, legId: String, earmuffStatus: Boolean) {}

    fun onDTMFUpdate(callId: String, legId: String, digits: String) {}

    fun onCallTransfer(callId: String, conversationId: String) {}

    fun onCallMediaError(callId: String, error: SolvidorError) {}
}
