package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.CallDisconnectReason
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.LegStatus
import com.solvidor.clientcore.core.api.VoiceClientListener
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats

/**
 * A logging wrapper for the `VoiceClientListener` interface that adds logging functionality
 * around event handling in the Voice API.
 *
 * This class wraps an existing `VoiceClientListener` implementation and logs relevant events
 * and actions to the provided logger. It enhances the interface by capturing important voice-related
 * events such as call invites, media updates, and call state changes, and forwards them to both
 * the logger and the original listener.
 *
 * @constructor Creates a `VoiceAPIListenerLogger` instance with the specified listener and logger.
 * @param listener The original `VoiceClientListener` implementation to wrap.
 * @param logger The logger used to log the events and actions.
 */
internal class VoiceAPIListenerLogger(
    private val listener: VoiceClientListener,
    private val logger: TopicLoggerAdapter,
) : VoiceClientListener {

    /**
     * Called when a call has been hung up. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     * @param callQuality The quality of the call.
     * @param reason The reason for the call being hung up.
     */
    override fun onCallHangup(callId: String, callQuality: RTCQuality, reason: HangupReason) {
        // Every callback in this class logs first, then forwards. The event is recorded even if
        // the wrapped listener throws. The lambda form leaves building the string to the logger,
        // so an unused message is not formatted.
        logger.i { "onCallHangup() params: $callId $callQuality $reason" }
        listener.onCallHangup(callId, callQuality, reason)
    }

    /**
     * Called when a call invite is received. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     * @param from The phone number or user ID initiating the call.
     * @param channelType The type of channel the call is associated with.
     */
    override fun onCallInvite(callId: String, from: String, channelType: VoiceChannelType) {
        // The caller id in `from` is written to the log as it arrives, alongside the call id.
        logger.i { "onCallInvite() params: $callId $from $channelType" }
        listener.onCallInvite(callId, from, channelType)
    }

    /**
     * Called when a call invite is canceled. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     * @param reason The reason the call invite was canceled.
     */
    override fun onCallInviteCancel(callId: String, reason: VoiceInviteCancelReason) {
        logger.i { "onCallInviteCancel() params: $callId $reason" }
        listener.onCallInviteCancel(callId, reason)
    }

    /**
     * Called when the media connection is disconnected. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     * @param reason The reason for the media disconnection.
     */
    override fun onCallMediaDisconnect(callId: String, reason: CallDisconnectReason) {
        logger.i { "onCallMediaDisconnect() params: $callId $reason" }
        listener.onCallMediaDisconnect(callId, reason)
    }

    /**
     * Called when an error occurs on the call media. Logs the error and forwards it to the listener.
     *
     * @param callId The ID of the call.
     * @param error The error that occurred.
     */
    override fun onCallMediaError(callId: String, error: SolvidorError) {
        // This is the only callback logged at error level; the others use info. The log call
        // therefore still carries the fixed topic passed in at construction.
        logger.e { "onCallMediaError() params: $callId $error" }
        listener.onCallMediaError(callId, error)
    }

    /**
     * Called when the media connection is reconnecting. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     */
    override fun onCallMediaReconnecting(callId: String) {
        logger.i { "onCallMediaReconnecting() params: $callId" }
        listener.onCallMediaReconnecting(callId)
    }

    /**
     * Called when the media connection has reconnected. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     */
    override fun onCallMediaReconnection(callId: String) {
        logger.i { "onCallMediaReconnection() params: $callId" }
        listener.onCallMediaReconnection(callId)
    }

    /**
     * Called when a call has been transferred. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     * @param conversationId The ID of the conversation the call has been transferred to.
     *
     */
    override fun onCallTransfer(callId: String, conversationId: String) {
        logger.i { "onCallTransfer() params: $callId $conversationId" }
        listener.onCallTransfer(callId, conversationId)
    }

    /**
     * Called when a DTMF signal is received during the call. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     * @param legId The ID of the leg receiving the DTMF update.
     * @param digits The DTMF digits received during the call.
     */
    override fun onDTMFUpdate(callId: String, legId: String, digits: String) {
        // The DTMF digits are logged verbatim. Anything keyed in during a call appears in the log
        // at info level.
        logger.i { "onDTMFUpdate() params: $callId $legId $digits" }
        listener.onDTMFUpdate(callId, legId, digits)
    }

    /**
     * Called when the earmuff status is updated. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     * @param legId The ID of the leg affected by the earmuff update.
     * @param earmuffStatus The new earmuff status.
     */
    override fun onEarmuffUpdate(callId: String, legId: String, earmuffStatus: Boolean) {
        logger.i { "onEarmuffUpdate() params: $callId $legId $earmuffStatus" }
        listener.onEarmuffUpdate(callId, legId, earmuffStatus)
    }

    /**
     * Called when the leg status is updated. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     * @param legId The ID of the leg whose status has changed.
     * @param status The new status of the leg.
     */
    override fun onLegStatusUpdate(callId: String, legId: String, status: LegStatus) {
        logger.i { "onLegStatusUpdate() params: $callId $legId $status" }
        listener.onLegStatusUpdate(callId, legId, status)
    }

    /**
     * Called when the mute status is updated. Logs the event and forwards it to the listener.
     *
     * @param callId The ID of the call.
     * @param legId The ID of the leg whose mute status has changed.
     * @param isMuted The new mute status.
     */
    override fun onMuteUpdate(callId: String, legId: String, isMuted: Boolean) {
        logger.i { "onMuteUpdate() params: $callId $legId $isMuted" }
        listener.onMuteUpdate(callId, legId, isMuted)
    }

    /**
     * Called when RTC stats are updated. Logs the event and forwards it to the listener.
     *
     * @param rtcStats The updated RTC stats.
     * @param legId The ID of the leg the stats are associated with.
     */
    override fun onRtcStatsUpdate(rtcStats: RTCStats, legId: String) {
        // The info line records only that stats arrived and for which leg, with a fixed
        // placeholder in place of the stats. This keeps frequent updates short at info level.
        logger.i { "onRtcStatsUpdate() params: $legId <rtcStats>" }
        // The full stats object, through its string form, is logged only at verbose level. The
        // same event therefore yields two log calls before the listener is invoked.
        logger.v { "onRtcStatsUpdate() params: $legId $rtcStats" }
        listener.onRtcStatsUpdate(rtcStats, legId)
    }
}
