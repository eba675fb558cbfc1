/*
 * Keeps the client's per-call state and applies one action at a time through overloaded update
 * methods, each of which changes the shared maps in place and returns this same instance. The
 * calls map holds each Call by id, and conversationIdToCallId lets conversation-scoped events find
 * their call; creation, transfer, join and cleanup keep the two maps in step. Most handlers run a
 * block against an existing Call through modify, while CallCreate and CallReconnect for an unknown
 * id build one through new_. currentUserId, set by SessionSuccessEvent, decides which member
 * events count as the local user's, so the session event has to come before those events can take
 * effect.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.AppKnocking
import com.solvidor.clientcore.core.actions.AppKnockingRequest
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.DeletedKnocker
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.LegStatusUpdateEvent
import com.solvidor.clientcore.core.actions.MediaAnswer
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MediaOffer
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeft
import com.solvidor.clientcore.core.actions.MemberLeftEvent
import com.solvidor.clientcore.core.actions.MemberMediaEvent
import com.solvidor.clientcore.core.actions.RTCAnswerEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.RTCReconnect
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.CallConversationUpdate
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallKnockingRequestFailure
import com.solvidor.clientcore.core.api.CallMemberMediaTimeout
import com.solvidor.clientcore.core.api.CallReconnect
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.CallReconnectSuccess
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.conversation.MediaDescription
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.IResourceMapReducer
import com.solvidor.clientcore.core.reducers.modify
import com.solvidor.clientcore.core.reducers.new_
import com.solvidor.clientcore.utils.StateTransition
import com.solvidor.clientcore.utils.toFailed
import com.solvidor.clientcore.utils.toPending
import com.solvidor.clientcore.utils.toResolved

/**
 * Both maps are mutable and shared with every handler below, so a handler's change is seen by the
 * next action without copying the state.
 */
data class CallState(
    val calls: MutableMap<CallId, Call> = mutableMapOf(),
    val conversationIdToCallId: MutableMap<ConversationId, CallId> = mutableMapOf(),
    var currentUserId: String? = null,
) : IResourceMapReducer<Call> {

    override var lastModified: ActionID? = null
    override val items: Map<CallId, Call>
        get() = calls

    override fun toString(): String {
        return "CallState(currentUserId=$currentUserId,lastModified=$lastModified,conversationIdToCallId=$conversationIdToCallId,\ncallInfo:" +
                "${calls.map { "${it.key}:${it.value}\n" }})"
    }

    /**
     * Stores the logged-in user id from the session body and clears lastModified; MemberLeftEvent,
     * MemberJoinedEvent, MemberInvitedEvent and MemberMediaEvent compare against this id.
     */
    fun update(action: SessionSuccessEvent): CallState {
        this.currentUserId = action.body.user_id
        lastModified = null
        return this
    }

    /**
     * Conversations mapped to other calls are left alone; the filter produces a separate map
     * first, so entries are not removed from the map while it is being iterated.
     */
    fun update(action: CallCleanup, id: CallId): CallState {
        // Drop every conversation mapped to this call before removing the call itself
        conversationIdToCallId.filter { element -> element.value == id }.forEach { conversationIdToCallId.remove(it.key) }
        calls.remove(id)
        return this
    }


/**
 * The join is recorded as pending under this action id, but the conversation is mapped at once, so
 * conversation events can reach this call before the join is confirmed.
 */
fun update(action: MemberJoinRequest, id: CallId, actionID: ActionID): CallState {
    modify(this, id){
        memberState = memberState.toPending(
            CoreMemberState.Joined(action.cid, action.mid),
            actionID
        )
        conversationIdToCallId[action.cid] = id
    }
    return this
}

    fun update(action: CallCreate, id: CallId): CallState {
        return new_(id) {
            val call = Call(
                from = action.from,
                customData = action.context,
                id = action.legId
            )
            // Inbound calls start resolved as Started and outbound calls as Prewarm, both keyed by
            // the action's leg id; the when covers both directions, so every created call has a
            // resolved leg state.
            call.legState = when (action.direction) {
                CallDirection.inbound -> call.legState.toResolved(LegState.Started(action.legId))
                CallDirection.outbound -> call.legState.toResolved(LegState.Prewarm(action.legId))
            }
            // Join info is optional. When present, the member becomes resolved Joined and the
            // conversation maps to this call; otherwise the member state keeps the Call default.
            action.memberJoinInfo?.let {
                call.memberState = call.memberState.toResolved(
                    CoreMemberState.Joined(
                        it.conversationId,
                        it.memberId
                    )
                )
                this.conversationIdToCallId[it.conversationId] = id
            }
            call
        }
    }


    fun update(action: RTCTransferEvent, id: CallId): CallState {
        // The transfer is applied only when action.from is non-null. Then the old conversation
        // from transferred_from is unmapped and the new cid maps to the same call id, so the call
        // moves conversations without a new entry.
        action.from?.let {
            modify(this, id){
                memberState = StateTransition.Resolved(
                    CoreMemberState.Joined(action.cid, it)
                )
                conversationIdToCallId.remove(action.body.transferred_from)
                conversationIdToCallId[action.cid] = id
            }
        }
        return this
    }

    fun update(action: MemberLeftEvent, id: CallId): CallState {
        return modify(this, id){
            // The member is marked Left only when the leaving user is the current user and the
            // event's cid matches the conversation the member state holds. A leave for another
            // user or another conversation changes nothing. The reason code may be null.
            if(action.body.user.id == this@CallState.currentUserId && memberState.value is CoreMemberStateWithCid && ((memberState.value) as CoreMemberStateWithCid).cid == action.cid){
                memberState = memberState.toResolved(
                    CoreMemberState.Left(
                        action.cid,
                        action.body.member_id,
                        "",
                        action.body.reason?.code
                    )
                )
            }
        }
    }

fun update(action: CallConversationUpdate, id: CallId): CallState {
    modify(this, id){
        // Only member states that carry a cid can hold a conversation name; for any other state
        // the block returns without a change.
        when(val state = memberState.value){
            is CoreMemberStateWithCid -> state.conversationName = action.name
            else -> return@modify
        }
    }
    return this
}

/**
 * Closed media is never changed by a timeout. New always becomes Failed, and any other state
 * becomes Failed only if the member is not Joined; for example Connected with a Joined member
 * stays Connected.
 */
fun update(action: CallMemberMediaTimeout, id: CallId): CallState {
    return modify(this, id){
        if(mediaState == MediaConnectionState.Closed){
            return@modify
        }
        if(mediaState == MediaConnectionState.New){
            mediaState = MediaConnectionState.Failed
        } else if(memberState.value !is CoreMemberState.Joined){
            mediaState = MediaConnectionState.Failed
        }
    }
}

    /**
     * For an unknown id a Call is built with the first constructor argument true, the member
     * already resolved as Joined with action.from as member id, and the conversation mapped. An
     * existing call only gets its isReconnect flag set.
     */
    fun update(action: CallReconnect, id: CallId): CallState {
        if (calls[id] == null) {
            return new_(id) {
                val call = Call(
                    true,
                    from = AppChannelEndpoint(action.from),
                    customData = null,
                    id = id,
                    memberState = StateTransition.Resolved(
                        CoreMemberState.Joined(
                            action.conversationId,
                            action.from
                        )
                    ),
                )
                this.conversationIdToCallId[action.conversationId] = id
                call
            }
        }
        return modify(this, id){
            isReconnect = true
        }
    }

    fun update(action: CallReconnectionRetry, id: CallId): CallState {
        return modify(this, id){
            // The retry counter grows only while Reconnecting, for example Reconnecting(2) becomes
            // Reconnecting(3); in any other connectivity state the retry is ignored.
            when(val connectivity = callConnectivityState){
                is CallConnectivityState.Reconnecting -> callConnectivityState = CallConnectivityState.Reconnecting(connectivity.retryCount + 1)
                else -> {}
            }
        }
    }

    fun update(action: CallReconnectSuccess, id: CallId): CallState {
        return modify(this, id){
            isReconnect = false
        }
    }

    /**
     * Besides clearing the flag, failure forces Disconnected, which MediaConnectionStateUpdate
     * then refuses to overwrite.
     */
    fun update(action: CallReconnectFailure, id: CallId): CallState {
        return modify(this, id) {
            isReconnect = false
            callConnectivityState = CallConnectivityState.Disconnected
        }
    }

    fun update(action: CallKnockingRequestFailure, id: CallId): CallState {
        return modify(this, id){
            memberState = memberState.toFailed(action.exception)
        }
    }

    fun update(action: AppKnocking, id: CallId): CallState {
        return modify(this, id){
            // The pending Knocking("placeholder") set by AppKnockingRequest is replaced with the
            // real knock id, but only while the member state is still Knocking.
            if (memberState.value is CoreMemberState.Knocking) {
                memberState = memberState.toResolved(CoreMemberState.Knocking(action.id))
            }
        }
    }

    fun update(
        action: AppKnockingRequest,
        id: CallId,
        actionID: ActionID
    ): CallState {
        return modify(this, id){
            memberState = memberState.toPending(
                CoreMemberState.Knocking("placeholder"),
                actionID
            )
        }
    }

    fun update(action: DeletedKnocker, id: CallId): CallState {
        return modify(this, id){
            // With the knock withdrawn the member is no longer knocking and never joined.
            memberState = memberState.toResolved(CoreMemberState.None)
        }
    }

    /**
     * The kick is pending under this action id until a later member event resolves it.
     */
    fun update(action: MemberKickRequest, id: CallId, actionID: ActionID): CallState {
        return modify(this, id){
            memberState = memberState.toPending(
                CoreMemberState.Left(action.cid, action.mid),
                actionID
            )
        }
    }
    
    /**
     * The status string is passed separately from the action; only started, ringing and answered
     * map to a leg state, all keyed by the body's leg id.
     */
    fun update(action: LegStatusUpdateEvent, id: CallId, status: String): CallState {
        return modify(this, id){
            // Statuses without a matching leg state leave the leg as it is.
            val legId = action.body.leg_id
            legState = when (status) {
                "started" -> legState.toResolved(LegState.Started(legId))
                "ringing" -> legState.toResolved(LegState.Ringing(legId))
                "answered" -> legState.toResolved(LegState.Answered(legId))
                else -> return@modify
            }
        }
    }

    /**
     * A reconnect restarts the leg as Started under the action's id, whatever state the leg was
     * in.
     */
    fun update(action: RTCReconnect, id: CallId): CallState {
        return modify(this, id){
            legState = legState.toResolved(LegState.Started(action.id))
        }
    }

    fun update(action: MemberJoinedEvent, id: CallId): CallState {
        // Only the current user's join maps the conversation and replaces the member state
        // outright, whatever it was before.
        if (action.body.user.id == currentUserId){
            this.conversationIdToCallId[action.cid] = id
        }
        if (action.body.user.id != currentUserId) return this
        modify(this, id){
            memberState = StateTransition.Resolved(
                CoreMemberState.Joined(
                    action.cid,
                    action.body.member_id
                )
            )
        }
        return this
    }
    
    /**
     * An invite for the current user only maps the conversation; the member state is not touched.
     */
    fun update(action: MemberInvitedEvent, id: CallId): CallState {
        if (action.body.user.id == currentUserId){
            this.conversationIdToCallId[action.cid] = id
        }
        return this
    }

    /**
     * Media events from the current user map the conversation; events from other users are
     * ignored.
     */
    fun update(action: MemberMediaEvent, id: CallId): CallState {
        if (action.from == currentUserId) {
            conversationIdToCallId[action.cid] = id
        }
        return this
    }

    /**
     * Unlike MemberLeftEvent, this resolves Left unconditionally, with no check on user or
     * conversation.
     */
    fun update(action: MemberLeft, id: CallId): CallState {
        return modify(this, id){
            memberState = memberState.toResolved(CoreMemberState.Left(action.cid, action.mid))
        }
    }

    /**
     * The completed leg is keyed by the call id, not a leg id, and connectivity becomes
     * Disconnected. No handler in this class moves connectivity out of Disconnected.
     */
    fun update(action: RTCHangupEvent, id: CallId): CallState {
        return modify(this, id){
            legState = StateTransition.Resolved(LegState.Completed(id, action.body.reason))
            callConnectivityState = CallConnectivityState.Disconnected
        }
    }

    fun update(action: ErrorReport, id: CallId): CallState {
        return modify(this, id){
            memberState = memberState.toFailed(action.error)
        }
    }

    fun update(action: MediaOffer, id: CallId): CallState {
        return modify(this, id) {
            val local = localMedia
            // copy keeps the answer, remote description and connection flag, replacing only the
            // local offer.
            localMedia = local.copy(localDescription = MediaDescription.Offer(action.sdp))
        }
    }

    fun update(action: MediaAnswer, id: CallId): CallState {
        return modify(this, id) {
            val local = localMedia
            // The answer is passed positionally to the first parameter of copy; all other fields
            // stay as they were.
            localMedia = local.copy(MediaDescription.Answer(action.sdp))
        }

    }

fun update(action: MediaDisable, id: CallId): CallState {
        return modify(this, id){
            val local = localMedia
            // Only the connected flag is cleared; the stored descriptions survive the disable.
            localMedia = local.copy(connected = false)
        }
    }

    fun update(action: RTCAnswerEvent, id: CallId): CallState {
        return modify(this, id) {
            val local = localMedia
            // The remote party's answer is stored as the remote description, separate from the
            // local description that MediaOffer and MediaAnswer set.
            localMedia = local.copy(remoteDescription = MediaDescription.Answer(action.body.answer))
        }
    }

    fun update(action: MediaConnectionStateUpdate, id: CallId): CallState {
        return modify(this, id){
            // The media state is always recorded, even when connectivity is left unchanged below.
            mediaState = action.state

            // Once a call is Disconnected by hangup or reconnect failure, media updates must not
            // revive it as Connected or Reconnecting.
            if(callConnectivityState is CallConnectivityState.Disconnected) return@modify

            // Connected media means a connected call, and Disconnected media starts Reconnecting
            // with its default retry count; any other media state keeps the current connectivity.
            callConnectivityState = when(mediaState){
                MediaConnectionState.Connected -> CallConnectivityState.Connected
                MediaConnectionState.Disconnected -> CallConnectivityState.Reconnecting()
                else -> callConnectivityState
            }
        }
    }
}
