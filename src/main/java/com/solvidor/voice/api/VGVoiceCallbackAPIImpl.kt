/*
 * Relays voice events from the core voice client to functions registered by the app, keeping one
 * list per event kind. Each set method adds a function to its list through addListener and returns
 * the () -> Unit that addListener gives back. Each VoiceClientListener callback hands its list to
 * userCallbackHandler.execute, together with a lambda that calls one entry with the event's
 * arguments. The lists are the only state shared by the registering side and the dispatching side.
 * Call invites reach one list from two entry points: the core callback and onPushCallInvite.
 */
package com.solvidor.voice.api

import com.solvidor.android_core.CallbackHandler
import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.android_core.VGError
import com.solvidor.android_core.addListener
import com.solvidor.clientcore.core.api.CallDisconnectReason
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.LegStatus
import com.solvidor.clientcore.core.api.VoiceClientListener
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

/**
 * Callback API for voice events.
 */
@InternalSolvidorAPI
class VGVoiceCallbackAPIImpl(
    private val userCallbackHandler: CallbackHandler,
    private val executor: ExecutorService
) : VoiceClientListener, VGVoiceCallbackAPI {

    /**
     * Every list is a CopyOnWriteArrayList, so a listener can be added while another thread
     * iterates the list. The iterator works on the snapshot taken when it started, so it never
     * throws ConcurrentModificationException and never sees the new entry mid-walk. Entries here
     * take callId, from and channelType, in that order.
     */
    private val onCallInviteListeners = CopyOnWriteArrayList<(String, String, VoiceChannelType) -> Unit>()
    private val onCallInviteCancelListeners = CopyOnWriteArrayList<(String, VoiceInviteCancelReason) -> Unit>()
    private val onCallHangupListeners = CopyOnWriteArrayList<(String, RTCQuality, HangupReason) -> Unit>()
    private val onCallMediaReconnectingListeners = CopyOnWriteArrayList<(String) -> Unit>()
    private val onCallMediaReconnectionListeners = CopyOnWriteArrayList<(String) -> Unit>()
    private val onCallMediaDisconnectListeners = CopyOnWriteArrayList<(String, CallDisconnectReason) -> Unit>()
    /**
     * Entries take callId, legId and the new LegStatus, in the same order onLegStatusUpdate
     * receives them.
     */
    private val onLegStatusUpdateListeners = CopyOnWriteArrayList<(String, String, LegStatus) -> Unit>()
    private val onCallTransferListeners = CopyOnWriteArrayList<(String, String) -> Unit>()
    /**
     * Mute and earmuff listeners share one function type but are kept in separate lists, so a
     * function set through setOnMutedListener never receives earmuff updates.
     */
    private val onMuteListeners = CopyOnWriteArrayList<(String, String, Boolean) -> Unit>()
    private val onEarmuffListeners = CopyOnWriteArrayList<(String, String, Boolean) -> Unit>()
    /**
     * The third String is the DTMF digits, passed on exactly as onDTMFUpdate receives them.
     */
    private val onDTMFListeners = CopyOnWriteArrayList<(String, String, String) -> Unit>()
    /**
     * Unlike the other lists, the ID comes second here and it is a legId, not a callId.
     */
    private val onRtcStatsUpdateListeners = CopyOnWriteArrayList<(RTCStats, String) -> Unit>()
    /**
     * Stores the wrapped VGError type rather than the core SolvidorError, which is why
     * onCallMediaError converts before dispatching.
     */
    private val onCallMediaErrorListeners = CopyOnWriteArrayList<(String, VGError) -> Unit>()

    override fun onCallHangup(callId: String, callQuality: RTCQuality, reason: HangupReason) {
        // Passes callQuality and reason on unchanged, so every entry the lambda is applied to gets
        // the same instances.
        userCallbackHandler.execute(onCallHangupListeners) { it(callId, callQuality, reason) }
    }

    override fun onCallInvite(callId: String, from: String, channelType: VoiceChannelType) {
        // Shares onCallInviteListeners with onPushCallInvite. Nothing here checks whether a callId
        // was already delivered, so one invite reported by both paths reaches these listeners
        // twice.
        userCallbackHandler.execute(onCallInviteListeners) { it(callId, from, channelType) }
    }

    override fun onCallInviteCancel(callId: String, reason: VoiceInviteCancelReason) {
        userCallbackHandler.execute(onCallInviteCancelListeners) { it(callId, reason) }
    }

    override fun onCallMediaDisconnect(callId: String, reason: CallDisconnectReason) {
        userCallbackHandler.execute(onCallMediaDisconnectListeners) { it(callId, reason) }
    }

    override fun onCallMediaError(callId: String, error: SolvidorError) {
        // The core SolvidorError is wrapped in VGError because the listener type takes VGError.
        userCallbackHandler.execute(onCallMediaErrorListeners) { it(callId, VGError(error)) }
    }

    override fun onCallMediaReconnecting(callId: String) {
        // Reconnecting and reconnection use separate lists, so a function registered for one of
        // them never runs for the other.
        userCallbackHandler.execute(onCallMediaReconnectingListeners) { it(callId) }
    }

    override fun onCallMediaReconnection(callId: String) {
        userCallbackHandler.execute(onCallMediaReconnectionListeners) { it(callId) }
    }

    override fun onCallTransfer(callId: String, conversationId: String) {
        // The second argument is the conversationId the call was transferred into, forwarded
        // without change.
        userCallbackHandler.execute(onCallTransferListeners) { it(callId, conversationId) }
    }

    override fun onDTMFUpdate(callId: String, legId: String, digits: String) {
        userCallbackHandler.execute(onDTMFListeners) { it(callId, legId, digits) }
    }

    override fun onEarmuffUpdate(callId: String, legId: String, earmuffStatus: Boolean) {
        userCallbackHandler.execute(onEarmuffListeners) { it(callId, legId, earmuffStatus) }
    }

    override fun onLegStatusUpdate(callId: String, legId: String, status: LegStatus) {
        userCallbackHandler.execute(onLegStatusUpdateListeners) { it(callId, legId, status) }
    }

    override fun onMuteUpdate(callId: String, legId: String, isMuted: Boolean) {
        userCallbackHandler.execute(onMuteListeners) { it(callId, legId, isMuted) }
    }

    /**
     * Delivers a call invite received via push to the call invite listeners.
     */
    fun onPushCallInvite(callId: String, from: String, channelType: VoiceChannelType) {
        // Uses the same list and argument order as onCallInvite, so listeners cannot tell whether
        // an invite came from a push or from the core client.
        userCallbackHandler.execute(onCallInviteListeners) { it(callId, from, channelType) }
    }

    override fun onRtcStatsUpdate(rtcStats: RTCStats, legId: String) {
        // Keeps the core's argument order, with rtcStats first and legId second, matching the type
        // of onRtcStatsUpdateListeners.
        userCallbackHandler.execute(onRtcStatsUpdateListeners) { it(rtcStats, legId) }
    }

    override fun setCallInviteCancelListener(fn: (String, VoiceInviteCancelReason) -> Unit): () -> Unit {
        // Returns whatever addListener returns for this list. The caller needs to keep that
        // function, because this class stores no handle to the registration.
        return onCallInviteCancelListeners.addListener(fn)
    }

    override fun setCallInviteListener(fn: (String, String, VoiceChannelType) -> Unit): () -> Unit {
        return onCallInviteListeners.addListener(fn)
    }

    override fun setCallTransferListener(fn: (String, String) -> Unit): () -> Unit {
        return onCallTransferListeners.addListener(fn)
    }

    override fun setOnCallHangupListener(fn: (String, RTCQuality, HangupReason) -> Unit): () -> Unit {
        return onCallHangupListeners.addListener(fn)
    }

    override fun setOnCallMediaDisconnectListener(fn: (String, CallDisconnectReason) -> Unit): () -> Unit {
        return onCallMediaDisconnectListeners.addListener(fn)
    }

    override fun setOnCallMediaErrorListener(fn: (String, VGError) -> Unit): () -> Unit {
        // Registered functions receive a VGError built from the core error at dispatch time, never
        // the SolvidorError itself.
        return onCallMediaErrorListeners.addListener(fn)
    }

    override fun setOnCallMediaReconnectingListener(fn: (String) -> Unit): () -> Unit {
        return onCallMediaReconnectingListeners.addListener(fn)
    }

    override fun setOnCallMediaReconnectionListener(fn: (String) -> Unit): () -> Unit {
        return onCallMediaReconnectionListeners.addListener(fn)
    }

    override fun setOnDTMFListener(fn: (String, String, String) -> Unit): () -> Unit {
        return onDTMFListeners.addListener(fn)
    }

    override fun setOnEarmuffListener(fn: (String, String, Boolean) -> Unit): () -> Unit {
        return onEarmuffListeners.addListener(fn)
    }

    override fun setOnLegStatusUpdate(fn: (String, String, LegStatus) -> Unit): () -> Unit {
        return onLegStatusUpdateListeners.addListener(fn)
    }

    override fun setOnMutedListener(fn: (String, String, Boolean) -> Unit): () -> Unit {
        return onMuteListeners.addListener(fn)
    }

    override fun setOnRtcStatsUpdateListener(fn: (RTCStats, String) -> Unit): () -> Unit {
        // Registered functions are called with the stats object first, so a handler written as
        // (legId, stats) will not compile against this type.
        return onRtcStatsUpdateListeners.addListener(fn)
    }
}
