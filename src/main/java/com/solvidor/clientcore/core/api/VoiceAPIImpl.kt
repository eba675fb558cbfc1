/*
 * Implements the voice call API on a redux-style store. Public methods read call and invite state
 * from CallReducer and InviteReducer and check that the call is in a fitting member state. They
 * then dispatch request actions whose ActionMeta callbacks pass the response to the caller's
 * callback, with exceptions routed through invokeCallbackWithError. The constructor handles the
 * other direction, turning EventAPI events and store changes into VoiceClientListener calls after
 * mapping conversation ids to leg ids, which serve as call ids. Store subscriptions also disable
 * media when a leg ends or a member transition fails, and they start reconnection when a session
 * user appears or a call begins reconnecting.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.AudioSayRequest
import com.solvidor.clientcore.core.actions.DeleteKnockerRequest
import com.solvidor.clientcore.core.actions.DisableEarmuff
import com.solvidor.clientcore.core.actions.DisableNoiseSuppression
import com.solvidor.clientcore.core.actions.EnableEarmuff
import com.solvidor.clientcore.core.actions.EnableNoiseSuppression
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationLegsRequest
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.GetLeg
import com.solvidor.clientcore.core.actions.GetLegRequest
import com.solvidor.clientcore.core.actions.GetMyMemberRequest
import com.solvidor.clientcore.core.actions.LegDTMFRequest
import com.solvidor.clientcore.core.actions.LegEarmuffDisableRequest
import com.solvidor.clientcore.core.actions.LegEarmuffEnableRequest
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.Mute
import com.solvidor.clientcore.core.actions.RTCHangup
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.actions.Unmute
import com.solvidor.clientcore.core.api.errors.InvalidCallAction
import com.solvidor.clientcore.core.api.errors.NoCallFound
import com.solvidor.clientcore.core.api.errors.NoCallMediaFound
import com.solvidor.clientcore.core.api.errors.NoInviteFound
import com.solvidor.clientcore.core.api.errors.NoLegFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage
import com.solvidor.clientcore.core.conversation.CallCompleteReason
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.conversation.from
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.cleanupReducers
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.core.reducers.call.MediaEventReducer
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription
import com.solvidor.clientcore.utils.StateTransition
import com.solvidor.clientcore.utils.getSessionUserOrError
import kotlin.jvm.internal.Ref

/**
 * Call ids throughout are leg ids, the keys of CallState.calls, and for incoming calls the keys of
 * InviteState.invites; conversationIdToCallId in CallState maps conversation-scoped events back to
 * them.
 */
@Suppress("TooManyFunctions")
class VoiceAPIImpl(
    internal val store: Store,
    events: EventAPI,
    loggerAdapter: LoggerAdapter,
) : VoiceAPI {

    /**
     * Logger scoped to the voice API topic; here it is used only when an event cannot be matched
     * to a call id.
     */
    internal val logger: TopicLoggerAdapter = loggerAdapter.withTopic(Topic.Api.Voice)
    /**
     * Current listener. While it is null, invokeListener returns before resolving a call id, so
     * events that arrive then are dropped and not replayed. An invite first seen in that window is
     * recorded as known and is never announced later.
     */
    internal var _listener: VoiceClientListener? = null

    init {
        // Every handler below goes through invokeListener, which resolves the conversation to a
        // call id before the listener is called.
        events.onEvent(object : EventListener {
            override fun onAudioDTMFUpdate(
                    conversationId: String,
                    legId: String?,
                    digits: String
            ) {
                // A DTMF event without a leg is passed on with an empty leg id, because the
                // listener takes a non-null string.
                val dtmfLegId = legId ?: ""
                invokeListener(conversationId) { listener, callId ->
                    listener.onDTMFUpdate(callId, dtmfLegId, digits)
                }
            }

            override fun onAudioEarmuffUpdate(
                conversationId: String,
                legId: String,
                earmuffStatus: Boolean
            ) = invokeListener(conversationId) { listener, callId ->
                listener.onEarmuffUpdate(callId, legId, earmuffStatus)
            }

            override fun onAudioMuteUpdate(
                conversationId: String,
                legId: String,
                isMuted: Boolean
            ) = invokeListener(conversationId) { listener, callId ->
                listener.onMuteUpdate(callId, legId, isMuted)
            }

            override fun onLegStatusUpdate(
                conversationId: String?,
                legId: String,
                fromUserId: String,
                status: String,
            ) {
                // Status changes are forwarded only for a known conversation and only when sent by
                // someone other than the session user. legId is passed as reference so the call
                // can still be found by its leg when the conversation is not mapped. status must
                // equal a LegStatus constant name, because valueOf throws IllegalArgumentException
                // for any other string.
                if (conversationId != null && !isFromMe(fromUserId)) {
                    invokeListener(conversationId, reference = legId) { listener, callId ->
                        listener.onLegStatusUpdate(callId, legId, LegStatus.valueOf(status))
                    }
                }
            }

            override fun onRTCHangup(
                conversationId: String,
                legId: String?,
                hangup: RTCHangup
            ) {
                // Without a leg id there is no call state, so no hangup is reported to the
                // listener, but the cleanup at the end still runs.
                val callState = legId?.let { getCallStateByLeg(legId) }
                val reasonCode = hangup.reason.code
                // First mapping from the server's reason code. For example, RingTimeout gives
                // mediaTimeout, LocalCancel gives localHangup, and any unlisted code falls back to
                // localHangup.
                var hangupReason = when (reasonCode) {
                    CallCompleteReason.LocalHangup -> HangupReason.localHangup
                    CallCompleteReason.RemoteHangup -> HangupReason.remoteHangup
                    CallCompleteReason.LocalCancel -> HangupReason.localHangup
                    CallCompleteReason.RingTimeout -> HangupReason.mediaTimeout
                    else -> HangupReason.localHangup
                }
                if (callState != null) {
                    // When this member has no request in flight, the member's own left state
                    // replaces the reason above. A resolved Left state with reason code
                    // remote_rejected yields remoteReject, and local_cancel, ring_timer or
                    // remote_no_answer yield remoteNoAnswerTimeout. An unresolved transition or a
                    // non-Left value yields remoteHangup.
                    if (callState.memberState.requestId == null) {
                        val memberState = callState.memberState
                        // Only a resolved "left" member state carries a usable reason code
                        val leftState = if (memberState is StateTransition.Resolved) {
                            memberState.value as? CoreMemberState.Left
                        } else null
                        hangupReason = when (leftState?.reasonCode) {
                            "local_cancel" -> HangupReason.remoteNoAnswerTimeout
                            "remote_rejected" -> HangupReason.remoteReject
                            "ring_timer" -> HangupReason.remoteNoAnswerTimeout
                            "remote_no_answer" -> HangupReason.remoteNoAnswerTimeout
                            else -> HangupReason.remoteHangup
                        }
                    }

                    // Reached only when a call state was found for the leg, so the listener hears
                    // about hangups of known calls only.
                    invokeListener(conversationId) { listener, callId ->
                        listener.onCallHangup(callId, hangup.quality, hangupReason)
                    }
                }
                // Runs for every hangup, whether or not a call was found or a listener was set, so
                // reducer state for the leg and conversation is dropped after the hangup is
                // reported.
                store.cleanupReducers(legId, conversationId)
            }

            // The listener receives the conversation id as the transfer's second argument, not the
            // leg id from the event.
            override fun onRTCTransfer(
                conversationId: String,
                legId: String
            ) = invokeListener(conversationId) { listener, callId ->
                listener.onCallTransfer(callId, conversationId)
            }
        })

        // The factory's locals persist across notifications, so lastUserId keeps the user seen at
        // the previous session notification.
        store.subscribe(SessionReducer::class) {
            var lastUserId: String? = null
            StoredSubscription {
                val state = store.getState(SessionReducer::class)
                // userId is null whenever the session status carries no user. The first
                // notification compares against null, so a user already present at that point also
                // triggers the retry.
                val userId = ((state as SessionState).sessionStatus.value as SessionStatus).user?.id
                // Once the session comes back, retry every call that is still reconnecting
                if (userId != null && userId != lastUserId) {
                    (store.getState(CallReducer::class) as CallState).calls.keys.forEach { legId ->
                        reconnectCall(store, legId)
                    }
                }
                // Updated on every notification, including to null when the user disappears, so
                // each later return of a user counts as new and retries reconnecting calls again.
                lastUserId = userId
            }
        }

        store.subscribe(InviteReducer::class) {
            // Invites are remembered by id and never removed, so each invite id is announced at
            // most once, on the first notification that contains it, even if its contents change
            // later.
            val knownInvites = LinkedHashMap<String, Invite>()
            StoredSubscription {
                val state = store.getState(InviteReducer::class)
                (state as InviteState).invites.forEach { (inviteId, invite) ->
                    if (knownInvites.put(inviteId, invite) == null) {
                        // inviteId is the reference fallback: if the conversation is not mapped
                        // but a call exists under the invite id, that id is reported. A sender
                        // that from() cannot resolve is passed as an empty string.
                        invokeListener(invite.conversationId, inviteId) { listener, callId ->
                            listener.onCallInvite(callId, invite.from.from() ?: "", invite.from.type)
                        }
                    }
                }
            }
        }

        store.subscribe(CallReducer::class) {
            // Last Call object seen per leg; entries are replaced but never removed.
            val knownCalls = LinkedHashMap<String, Call>()
            StoredSubscription {
                val state = store.getState(CallReducer::class)
                (state as CallState).calls.forEach { (legId, call) ->
                    val previous = knownCalls.put(legId, call)
                    // Identity comparison: the handler runs whenever the reducer supplies a new
                    // memberState object. It also runs the first time a leg is seen, because
                    // previous is then null.
                    if (previous?.memberState !== call.memberState) {
                        onCallMemberChange(call)
                    }
                }
            }
        }

        store.subscribe(CallReducer::class) {
            // Separate snapshot from the member subscription above, so media and connectivity
            // changes are tracked independently of member changes.
            val knownCalls = LinkedHashMap<String, Call>()
            StoredSubscription {
                val state = store.getState(CallReducer::class)
                (state as CallState).calls.forEach { (legId, call) ->
                    val previous = knownCalls.put(legId, call)
                    // Same identity rule for legState: a new state object or a newly seen leg
                    // triggers onCallMediaChange.
                    if (previous?.legState !== call.legState) {
                        onCallMediaChange(call)
                    }
                    // Reacts only to the edge into Reconnecting, including a leg first seen while
                    // already reconnecting. One watcher is therefore started per reconnect episode
                    // rather than per notification.
                    if (call.callConnectivityState is CallConnectivityState.Reconnecting &&
                        previous?.callConnectivityState !is CallConnectivityState.Reconnecting
                    ) {
                        handleCallReconnection(store, legId)
                    }
                }
            }
        }

        // Each MediaEventReducer notification is handled by a MediaEventNotifier built with this
        // instance.
        store.subscribe(MediaEventReducer::class) {
            StoredSubscription(MediaEventNotifier(this))
        }
    }

    /**
     * Watches the call with [callId] while it is reconnecting and tries to reconnect it once.
     * The subscription is removed as soon as the call is gone or no longer reconnecting.
     *
     * @param store The redux store which contains state for this call
     * @param callId The id of this call, referring to the leg id
     */
    internal fun handleCallReconnection(store: Store, callId: String) {
        // Set to the handle that subscribe returns; the subscription reads it when it needs to
        // remove itself.
        var unsubscribe: (() -> Unit)? = null
        // Counts notifications seen while the call is still reconnecting. Only the first triggers
        // reconnectCall, and later ones just wait for the state to change.
        var attempts = 0
        unsubscribe = store.subscribe(CallReducer::class) {
            StoredSubscription {
                val state = store.getState(CallReducer::class)
                val call = (state as CallState).calls[callId]
                // A removed call, or one that is no longer Reconnecting, ends the watch, and this
                // watcher makes no further attempts.
                if (call == null || call.callConnectivityState !is CallConnectivityState.Reconnecting) {
                    unsubscribe?.invoke()
                } else if (attempts++ == 0) {
                    reconnectCall(store, callId)
                }
            }
        }
    }

    /**
     * Resolves the call id for a conversation, then calls fn with the listener and that id. Lookup
     * order is the conversation-to-leg map first, then reference if CallState holds a call under
     * it, then getCallStateByConversation. If none yields an id, an error is logged and fn is not
     * called.
     */
    private fun invokeListener(
        conversationId: String,
        reference: String? = null,
        fn: (VoiceClientListener, String) -> Unit
    ) {
        val listener = _listener ?: return
        val callId =
            getLegIdByConversation(conversationId)
                ?: reference?.takeIf { getCallStateByLeg(reference) != null }
                ?: getCallStateByConversation(conversationId)?.id

        if (callId == null) {
            logger.e("Call Id for Conversation Id: $conversationId was not found")
            return
        }
        fn(listener, callId)
    }

    /**
     * Check if the session user is the same as the requester
     *
     * @param requesterId The id of the requester
     * @return Whether the session user is the same as the requester id
     */
    private fun isFromMe(requesterId: String?): Boolean {
        // Compares the ids directly, so it also returns true when there is no session user and the
        // requester id is null.
        return ((store.getState(SessionReducer::class) as SessionState).sessionStatus.value as SessionStatus)
            .user?.id == requesterId
    }

    /**
     * Two-step lookup from conversation id to leg id, then from leg id to Call; the result is null
     * if either step misses.
     */
    private fun getCallStateByConversation(cid: String): Call? {
        val callState = store.getState(CallReducer::class) as CallState
        val legId = callState.conversationIdToCallId[cid]
        if (legId != null) return getCallStateByLeg(legId)
        return null
    }

    /**
     * A null legId is looked up as a key like any other.
     */
    private fun getCallStateByLeg(legId: String?): Call? {
        return (store.getState(CallReducer::class) as CallState).calls[legId]
    }

    private fun getLegIdByConversation(cid: String): String? {
        val callState = store.getState(CallReducer::class) as CallState
        return callState.conversationIdToCallId[cid]
    }

    /**
     * Called from the CallReducer subscription when the leg state object changes. Media is
     * disabled for a failed leg transition or for a leg whose state value is Completed.
     */
    internal fun onCallMediaChange(callState: Call) {
        if (callState.legState is StateTransition.Failed) {
            store.dispatch(Action(MediaDisable(callState.id)))
            // Returning here keeps a failed transition whose value is also Completed from
            // dispatching MediaDisable a second time.
            return
        }
        if (callState.legState.value is LegState.Completed) {
            store.dispatch(Action(MediaDisable(callState.id)))
        }
    }

    /**
     * Only failed member transitions matter. A failed Knocking or Left transition disables media;
     * any other failed value, and every non-failed state, is ignored.
     */
    internal fun onCallMemberChange(callState: Call) {
        if (callState.memberState is StateTransition.Failed) {
            when (callState.memberState.value) {
                is CoreMemberState.Knocking -> store.dispatch(Action(MediaDisable(callState.id)))
                is CoreMemberState.Left -> store.dispatch(Action(MediaDisable(callState.id)))
                else -> {}
            }
        }
    }

    /**
     * Dispatches a call action if a call state exists for the given [legId].
     *
     * @param legId The leg id of the call.
     * @param action A lambda function to execute if the call state is valid.
     *               It receives the conversation ID and member ID (both as non-nullable strings).
     * @return Returns an [Exception] (either NoCallFound or InvalidCallAction) if the call is not found
     * or the call member state is not joined. Returns null if the action was successfully dispatched.
     */
    private fun dispatchCallAction(
        legId: String,
        action: (cid: String, mid: String) -> Unit,
    ): Exception? {
        // Preconditions for every in-call action are that the leg is in CallState and its member
        // state value is Joined. Only the value is checked, so a transition that is still pending
        // but holds a Joined value passes.
        val callState = getCallStateByLeg(legId) ?: return NoCallFound()
        val state = callState.memberState.value as? CoreMemberState.Joined ?: return InvalidCallAction()
        // The action runs synchronously and reports its own result through the callbacks it sets
        // up, so null here only means the action was dispatched.
        action(state.cid, state.mid)
        return null
    }

    /**
     * Answers an invite by joining the invited member to the invite's conversation; callId is the
     * key in InviteState.invites.
     */
    override fun answerCall(callId: String, callback: (Exception?) -> Unit) {
        val callTracker = (store.getState(InviteReducer::class) as InviteState).invites[callId]
        if (callTracker == null) {
            invokeCallbackWithError(NoInviteFound(), callback)
            return
        }

        // Answering is allowed only when no transition is pending and the member has neither
        // joined nor left, which rules out answering twice or after the call has ended.
        if (
            callTracker.memberState is StateTransition.Pending ||
            callTracker.memberState.value is CoreMemberState.Joined ||
            callTracker.memberState.value is CoreMemberState.Left
        ) {
            invokeCallbackWithError(InvalidCallAction(), callback)
            return
        }

        // The member joins on its own behalf, so from equals mid, and entityId links the request
        // to the invite id.
        store.dispatch(
            Action(
                MemberJoinRequest(
                    cid = callTracker.conversationId,
                    mid = callTracker.memberId,
                    from = callTracker.memberId
                ),
                ActionMeta(
                    entityId = callId,
                    callback = { response ->
                        if (response is Exception) {
                            invokeCallbackWithError(response, callback)
                        } else {
                            callback(null)
                        }
                    }
                )
            )
        )
    }

    /**
     * An error from dispatchCallAction goes to the callback at once. On success the callback waits
     * for the request's response, and the trailing ?: Unit gives the expression its Unit type.
     */
    override fun disableEarmuff(callId: String, callback: (Exception?) -> Unit): Unit =
        dispatchCallAction(callId) { cid, mid ->
        store.dispatch(Action(DisableEarmuff(callId)))
        // The local DisableEarmuff action is dispatched before the leg request, and the caller's
        // callback is tied only to the request.
        store.dispatch(
            Action(
                LegEarmuffDisableRequest(cid, callId, mid),
                ActionMeta(
                    entityId = callId,
                    callback = { response ->
                        if (response is Exception) {
                            invokeCallbackWithError(response, callback)
                        } else {
                            callback(null)
                        }
                    }
                )
            )
        )
    }?.let { invokeCallbackWithError(it, callback) } ?: Unit

    /**
     * Noise suppression needs neither cid nor mid, but the Joined check in dispatchCallAction
     * still applies.
     */
    override fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit): Unit =
        dispatchCallAction(callId) { _, _ ->
            store.dispatch(
                Action(
                    DisableNoiseSuppression(callId),
                    ActionMeta(
                        entityId = callId,
                        callback = { response ->
                            if (response is Exception) {
                                invokeCallbackWithError(response, callback)
                            } else {
                                callback(null)
                            }
                        }
                    )
                )
            )
        }?.let { invokeCallbackWithError(it, callback) } ?: Unit

    override fun enableEarmuff(callId: String, callback: (Exception?) -> Unit): Unit =
        dispatchCallAction(callId) { cid, mid ->
        store.dispatch(Action(EnableEarmuff(callId)))
        // Same order as disableEarmuff: the local EnableEarmuff action goes first, then the
        // LegEarmuffEnableRequest carrying the conversation, leg and member ids.
        store.dispatch(
            Action(
                LegEarmuffEnableRequest(cid, callId, mid),
                ActionMeta(
                    entityId = callId,
                    callback = { response ->
                        if (response is Exception) {
                            invokeCallbackWithError(response, callback)
                        } else {
                            callback(null)
                        }
                    }
                )
            )
        )
    }?.let { invokeCallbackWithError(it, callback) } ?: Unit

    /**
     * Mirror of disableNoiseSuppression; only the dispatched action differs.
     */
    override fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit): Unit =
        dispatchCallAction(callId) { _, _ ->
            store.dispatch(
                Action(
                    EnableNoiseSuppression(callId),
                    ActionMeta(
                        entityId = callId,
                        callback = { response ->
                            if (response is Exception) {
                                invokeCallbackWithError(response, callback)
                            } else {
                                callback(null)
                            }
                        }
                    )
                )
            )
        }?.let { invokeCallbackWithError(it, callback) } ?: Unit

    /**
     * Lists the legs of the call's conversation in two requests. The conversation is fetched
     * first, and the legs page is requested only when the conversation reports a media state.
     */
    override fun getCallLegs(
        callId: String,
        parameters: GetCallLegsParameters?,
        callback: (Exception?, LegsPage?) -> Unit
    ) {
        // Returns at once when no session user is available; the callback is handed to
        // getSessionUserOrError for that case.
        getSessionUserOrError(store, callback) ?: return

        val callData = (store.getState(CallReducer::class) as CallState).calls[callId]
        val state = callData?.memberState?.value as? CoreMemberState.Joined

        // A call that exists but is not Joined is reported as NoCallFound, the same as a missing
        // call.
        if (callData == null || state == null) {
            invokeCallbackWithError(NoCallFound(), callback)
            return
        }

        store.dispatch(
            Action(
                GetConversationRequest(cid = state.cid),
                ActionMeta(callback = { r ->
                    if (r is GetConversation) {
                        val mediaSettings = r.media_state
                        // A conversation without media_state is treated as having no call media,
                        // and the legs request is skipped.
                        if (mediaSettings == null) {
                            invokeCallbackWithError(NoCallMediaFound(), callback)
                        } else {
                            // A null parameters object sends null order, pageSize and cursor.
                            store.dispatch(
                                Action(
                                    GetConversationLegsRequest(
                                        cid = state.cid,
                                        order = parameters?.order,
                                        pageSize = parameters?.pageSize,
                                        cursor = parameters?.cursor
                                    ),
                                    ActionMeta(callback = { response ->
                                        if (response is LegsPage) {
                                            // Only a LegsPage response counts as success; any
                                            // other response goes to invokeCallbackWithError.
                                            callback(null, response)
                                        } else {
                                            invokeCallbackWithError(response, callback)
                                        }
                                    })
                                )
                            )
                        }
                    } else {
                        invokeCallbackWithError(r, callback)
                    }
                })
            )
        )
    }

    override fun getLeg(legId: String, callback: (Exception?, Leg?) -> Unit) {
        getSessionUserOrError(store, callback) ?: return

        // No call state is needed here, so any leg id can be queried once a session user exists;
        // LegResultHandler wraps the callback to read the response.
        store.dispatch(
            Action(
                GetLegRequest(legId = legId),
                ActionMeta(callback = LegResultHandler(callback))
            )
        )
    }

    override fun hangupCall(
        callId: String,
        reasonText: String?,
        reasonCode: String?,
        callback: (Exception?) -> Unit
    ) {
        val call = (store.getState(CallReducer::class) as CallState).calls[callId]
        if (call == null) {
            invokeCallbackWithError(NoCallFound(), callback)
            return
        }

        // Media is disabled before the member state is examined, so it is turned off even when the
        // hangup is then refused with InvalidCallAction.
        store.dispatch(Action(MediaDisable(callId)))
        when (val state = call.memberState.value) {
            is CoreMemberState.Knocking -> {
                // A member that is still knocking is removed by deleting its knock, identified by
                // the Knocking state's id.
                store.dispatch(
                    Action(
                        DeleteKnockerRequest(knockingId = state.id),
                        ActionMeta(
                            entityId = callId,
                            callback = { response ->
                                if (response is Exception) {
                                    invokeCallbackWithError(response, callback)
                                } else {
                                    callback(null)
                                }
                            }
                        )
                    )
                )
            }

            is CoreMemberState.Joined -> {
                // A joined member removes itself (from equals mid), passing the optional reason
                // text and code through unchanged.
                store.dispatch(
                    Action(
                        MemberKickRequest(
                            cid = state.cid,
                            mid = state.mid,
                            reasonText = reasonText,
                            reasonCode = reasonCode,
                            from = state.mid
                        ),
                        ActionMeta(
                            entityId = callId,
                            callback = { response ->
                                if (response is Exception) {
                                    invokeCallbackWithError(response, callback)
                                } else {
                                    callback(null)
                                }
                            }
                        )
                    )
                )
            }

            else -> invokeCallbackWithError(InvalidCallAction(), callback)
        }
    }

    /**
     * entityId is the call id, so the Mute response is tied to this leg; the call must still pass
     * the Joined check.
     */
    override fun mute(callId: String, callback: (Exception?) -> Unit): Unit =
        dispatchCallAction(callId) { _, _ ->
            val requestId = callId
            store.dispatch(
                Action(
                    Mute(callId),
                    ActionMeta(
                        entityId = requestId,
                        callback = { response ->
                            if (response is Exception) {
                                invokeCallbackWithError(response, callback)
                            } else {
                                callback(null)
                            }
                        }
                    )
                )
            )
        }?.let { invokeCallbackWithError(it, callback) } ?: Unit

    /**
     * Success is reported through a CallReducer subscription rather than an action response. The
     * callback gets null on the first notification where the call exists and is not reconnecting,
     * and the subscription then removes itself.
     */
    override fun reconnectCall(callId: String, callback: (Exception?) -> Unit) {
        var once: (() -> Unit)? = null
        once = store.subscribe(CallReducer::class) {
            StoredSubscription {
                val state = store.getState(CallReducer::class)
                // A missing call ends only this notification and does not unsubscribe, so the
                // watcher keeps waiting for the call to appear.
                val call = (state as CallState).calls[callId] ?: return@StoredSubscription
                if (call.callConnectivityState !is CallConnectivityState.Reconnecting) {
                    once?.invoke()
                    callback(null)
                }
            }
        }

        // Returns when no session user is available; the callback is given to
        // getSessionUserOrError for that case.
        getSessionUserOrError(store, callback) ?: return
        val callData = (store.getState(CallReducer::class) as CallState).calls[callId]
        val state = callData?.memberState?.value as? CoreMemberState.Joined

        // With a Joined member in local state, the reconnect is dispatched directly. The action
        // has no ActionMeta, so completion is seen only through the subscription above.
        if (callData != null && state != null) {
            store.dispatch(
                Action(
                    CallReconnect(
                        callId = callId,
                        from = state.mid,
                        conversationId = state.cid
                    )
                )
            )
            return
        }
        // Otherwise the leg and member are fetched from the server before reconnecting.
        getCallDetailsAndDispatchCallReconnect(callId, callback)
    }

    /**
     * Declines an invite by removing the invited member with a fixed reason text and the
     * REMOTE_REJECT code, after the same state checks as answerCall.
     */
    override fun rejectCall(callId: String, callback: (Exception?) -> Unit) {
        val callTracker = (store.getState(InviteReducer::class) as InviteState).invites[callId]

        if (callTracker == null) {
            invokeCallbackWithError(NoInviteFound(), callback)
            return
        }

        if (
            callTracker.memberState is StateTransition.Pending ||
            callTracker.memberState.value is CoreMemberState.Joined ||
            callTracker.memberState.value is CoreMemberState.Left
        ) {
            invokeCallbackWithError(InvalidCallAction(), callback)
            return
        }

        store.dispatch(
            Action(
                MemberKickRequest(
                    cid = callTracker.conversationId,
                    mid = callTracker.memberId,
                    reasonText = "call-rejected-by-callee",
                    reasonCode = "REMOTE_REJECT",
                    from = callTracker.memberId
                ),
                ActionMeta(
                    entityId = callId,
                    callback = { response ->
                        if (response is Exception) {
                            invokeCallbackWithError(response, callback)
                        } else {
                            callback(null)
                        }
                    },
                )
            )
        )
    }

    /**
     * Sends text to be spoken into the conversation for this member. level, loop, queue, voiceName
     * and ssml are passed through unchanged in the request's constructor order, and the call id
     * serves as entityId.
     */
    override fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean,
        callback: (Exception?) -> Unit,
    ): Unit = dispatchCallAction(callId) { cid, mid ->
        (callId).let { requestId ->
            store.dispatch(
                Action(
                    AudioSayRequest(
                        cid,
                        mid,
                        text,
                        level,
                        loop,
                        queue,
                        voiceName,
                        ssml
                    ),
                    ActionMeta(
                        entityId = requestId,
                        callback = { response ->
                            if (response is Exception) {
                                invokeCallbackWithError(response, callback)
                            } else {
                                callback(null)
                            }
                        }
                    )
                )
            )
        }
    }?.let { invokeCallbackWithError(it, callback) } ?: Unit

    /**
     * Sends the digits on this leg together with its conversation and member ids; the digits
     * string is not checked here.
     */
    override fun sendDTMF(callId: String, digits: String, callback: (Exception?) -> Unit): Unit =
        dispatchCallAction(callId) { cid, mid ->
            store.dispatch(
                Action(
                    LegDTMFRequest(cid, callId, mid, digits),
                    ActionMeta(
                        entityId = callId,
                        callback = { response ->
                            if (response is Exception) {
                                invokeCallbackWithError(response, callback)
                            } else {
                                callback(null)
                            }
                        }
                    )
                )
            )
        }?.let { invokeCallbackWithError(it, callback) } ?: Unit

    /**
     * Starts an outbound call under the session user's name with an optional context; the callback
     * receives the new call id or the error.
     */
    override fun serverCall(context: Map<String, Any>?, callback: (Exception?, String?) -> Unit) {
        val user = getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(
                SetupOutboundCall(user.name, context),
                ActionMeta(callback = { response ->
                    if (response is String) {
                        // The response string is the new call id. Once its media connects the
                        // callee is knocked, and the callback fires when this member has joined
                        // (or with the error that stopped it).
                        val cancel = Ref.ObjectRef<() -> Unit>()
                        // The ObjectRef is filled with the unsubscribe handle after subscribe
                        // returns, so the factory's subscription can cancel itself.
                        cancel.element = store.subscribe(
                            CallReducer::class,
                            ServerCallSubscriptionFactory(this, response, cancel, callback)
                        )
                    } else {
                        invokeCallbackWithError(response, callback)
                    }
                })
            )
        )
    }

    /**
     * Replaces any previous listener; passing null stops all listener callbacks from then on.
     */
    override fun setVoiceListener(listener: VoiceClientListener?) {
        this._listener = listener
    }

    override fun unmute(callId: String, callback: (Exception?) -> Unit): Unit =
        dispatchCallAction(callId) { _, _ ->
            val requestId = callId
            store.dispatch(
                Action(
                    Unmute(callId),
                    ActionMeta(
                        entityId = requestId,
                        callback = { response ->
                            if (response is Exception) {
                                invokeCallbackWithError(response, callback)
                            } else {
                                callback(null)
                            }
                        }
                    )
                )
            )
        }?.let { invokeCallbackWithError(it, callback) } ?: Unit

    /**
     * Overload without context; it delegates with null.
     */
    override fun serverCall(callback: (Exception?, String?) -> Unit) = serverCall(null, callback)

    /**
     * Gets the call details (and returns NoLegFound if it fails), fetches existing call details and dispatches a call reconnect.
     *
     * @param callId The ID of the call to reconnect.
     * @param callback A callback to be invoked with the result of the operation.
     */
    private fun getCallDetailsAndDispatchCallReconnect(callId: String, callback: (Exception?) -> Unit) {
        // Chain of steps: fetch the leg, then this user's member in the leg's conversation, then
        // check local CallState for a Joined member before dispatching CallReconnect. Success
        // invokes no callback here; the subscription in reconnectCall reports it.
        store.dispatch(
            Action(
                GetLegRequest(callId),
                ActionMeta(entityId = callId, callback = { response ->
                    if (response is GetLeg) {
                        store.dispatch(
                            Action(
                                GetMyMemberRequest(cid = response.conversation_id),
                                ActionMeta(entityId = response.id, callback = { member ->
                                    if (member is Exception) {
                                        invokeCallbackWithError(member, callback)
                                    } else {
                                        // The member response is not read beyond its error check.
                                        // Once it arrives, the joined state is taken from
                                        // CallState under callId, and the conversation id comes
                                        // from the leg.
                                        val state = (store.getState(CallReducer::class) as CallState)
                                            .calls[callId]?.memberState?.value as? CoreMemberState.Joined
                                        if (state != null) {
                                            store.dispatch(
                                                Action(
                                                    CallReconnect(
                                                        callId = callId,
                                                        from = state.mid,
                                                        conversationId = response.conversation_id
                                                    )
                                                )
                                            )
                                        } else {
                                            invokeCallbackWithError(NoCallFound(), callback)
                                        }
                                    }
                                })
                            )
                        )
                    } else {
                        // Any response that is not GetLeg counts as an unknown leg: NoLegFound is
                        // reported and the call's state is removed with CallCleanup.
                        invokeCallbackWithError(NoLegFound(), callback)
                        store.dispatch(Action(CallCleanup(callId)))
                    }
                })
            )
        )
    }

    /**
     * Reconnects a call if it is in a reconnecting state by dispatching a reconnect action.
     *
     * @param store The store used to manage the call reducers.
     * @param callId The ID of the call to reconnect.
     */
    internal fun reconnectCall(
        store: Store,
        callId: String
    ) {
        // Guards require that the call exists, is Reconnecting and has a Joined member; otherwise
        // nothing is dispatched. This is why the session subscription can pass every call id here
        // without disturbing settled calls.
        val callData =
            (store.getState(CallReducer::class) as CallState).calls[callId] ?: return

        if (callData.callConnectivityState !is CallConnectivityState.Reconnecting) return

        val state = callData.memberState.value as? CoreMemberState.Joined ?: return
        val reconnectAction = Action(
            CallReconnect(
                callId = callData.id,
                from = state.mid,
                conversationId = state.cid
            ),
            ActionMeta(
                callback = { response ->
                    if (response is Exception) {
                        // A failed reconnect removes the call's state with CallCleanup; a
                        // successful one needs no handling here.
                        store.dispatch(Action(CallCleanup(callData.id)))
                    }
                }
            )
        )
        store.dispatch(reconnectAction)
    }

    /**
     * Hangs up an ongoing call.
     *
     * @param callId The ID of the call to hang up.
     * @param callback Callback to be invoked.
     */
    override fun hangupCall(
        callId: String,
        callback: (Exception?) -> Unit
    ) = hangupCall(callId, reasonText = null, reasonCode = null, callback = callback)
}
