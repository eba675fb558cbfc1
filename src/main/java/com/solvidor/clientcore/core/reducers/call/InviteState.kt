package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeft
import com.solvidor.clientcore.core.actions.MemberLeftEvent
import com.solvidor.clientcore.core.actions.PushMemberInvitedEvent
import com.solvidor.clientcore.core.actions.RTCAnswerRequest
import com.solvidor.clientcore.core.actions.RTCAnswerResponse
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.api.InviteCleanup
import com.solvidor.clientcore.core.api.InviteReconcile
import com.solvidor.clientcore.core.api.models.ConversationState
import com.solvidor.clientcore.core.conversation.MediaDescription
import com.solvidor.clientcore.core.reducers.IResourceMapReducer
import com.solvidor.clientcore.core.reducers.modify
import com.solvidor.clientcore.core.reducers.new_
import com.solvidor.clientcore.utils.StateTransition
import com.solvidor.clientcore.utils.toFailed
import com.solvidor.clientcore.utils.toPending
import com.solvidor.clientcore.utils.toResolved

/**
 * Internal State object which holds information necessary for the lifecycle of an Invite
 */
data class InviteState(
    val invites: MutableMap<String, Invite> = mutableMapOf(),
    var currentUserId: String? = null,
): IResourceMapReducer<Invite> {

    /**
     * This is the same map as invites, so changes made through either are shared.
     */
    override val items: MutableMap<String, Invite>
        get() = invites

    /**
     * Last modification marker of the Invites resources
     */
    override var lastModified: String? = null

    /**
     * Create a new Invite from a {@link MemberInvitedEvent} addressed to the current user
     */
    fun update(event: MemberInvitedEvent, id: String) = takeIf {
        // If any check fails, the state is returned unchanged and no invite is created.
        event.body.sdp != null && event.body.channel.from != null &&
        event.body.media.audio_settings?.enabled == true &&
        // Check that the Invite is for this connected user
        event.body.user.id == currentUserId
    }?.new_(id) {
        // These non-null assertions hold because the guard above checked sdp and from.
        val offer = MediaDescription.Offer(sdp = event.body.sdp!!)

        Invite(
            from = event.body.channel.from!!,
            rtcId = id,
            memberId = event.body.member_id,
            conversationId = event.body.conversation.conversation_id,
            offer = offer.sdp,
            isSocketInvite = true,
        )
    } ?: this

    /*
        Called after a successful Session creation
     */
    fun update(event: SessionSuccessEvent) = apply {
        currentUserId = event.body.user_id
        // Clears the modification marker so it does not carry over from an earlier session.
        lastModified = null
    }

    /**
     * Create a new Invite object from a {@link PushMemberInvitedEvent} Incoming Invite
     */
    fun update(event: PushMemberInvitedEvent, id: String) = takeIf {
        event.body.sdp != null && event.body.channel.from != null
                && event.body.media.audio_settings?.enabled == true
    }?.new_(id) { state ->
        val offer = MediaDescription.Offer(sdp = event.body.sdp!!)

        // Unlike the socket invite, this does not check currentUserId. It keeps isSocketInvite
        // from any invite already stored under the same id, so a push arriving after the socket
        // invite does not clear the flag.
        Invite(
            from = event.body.channel.from!!,
            rtcId = id,
            memberId = event.body.member_id,
            conversationId = event.conversation_id,
            offer = offer.sdp,
            isSocketInvite = state.invites[id]?.isSocketInvite ?: false,
        )
    } ?: this

    /**
     * Update the state of the CSMember for a currently active invite
     */
    fun update(event: MemberJoinedEvent, id: String) = takeIf {
        // Check if this Invite is for the currently active user
        event.body.user.id == currentUserId
    }?.modify(id) { invite ->
        if (
            // The member has not joined yet: resolve it straight to Joined
            invite.memberState is StateTransition.Resolved &&
            invite.memberState.value is CoreMemberState.None
        ) {
            invite.memberState = invite.memberState.toResolved(
                CoreMemberState.Joined(event.cid, event.body.member_id)
            )
            // This early return leaves memberJoinedReceived false, since the state is already
            // Joined.
            return@modify
        }
        // The answer response and the joined event can arrive in either order. Each sets its own
        // flag, and whichever arrives second resolves the member as Joined.
        invite.memberJoinedReceived = true

        // Check that the RTCAnswer has been sent & the platform has
        // responded with successful receipt of the sdp `rtc:answer`
        // and the corresponding Conversation event indicating successful peer connection
        if (invite.rtcAnswerResponseReceived && invite.memberJoinedReceived) {
            // Return the joined state of the Invite
            invite.memberState = invite.memberState.toResolved(
                CoreMemberState.Joined(event.cid, event.body.member_id)
            )
        }
    } ?: this


    /**
     * Update the CSMember State as Pending to Joined when a join
     * has been requested by the user
     */
    fun update(action: MemberJoinRequest, id: String, requestId: String) = modify(id) {
            // The request id is stored with the pending state so a matching ErrorReport can fail
            // it.
            it.memberState = it.memberState.toPending(
                CoreMemberState.Joined(action.cid, action.mid), requestId
            )
        }

    /**
     * Resolve the CSMember State as Left when the current user
     * leaves the Conversation
     */
    fun update(event: MemberLeftEvent, id: String) = takeIf {
        // Events for other users return the state unchanged.
        event.body.user.id == currentUserId
    }?.modify(id) {
        // Ignore the event if the member is already resolved as Joined
        if (
            it.memberState is StateTransition.Resolved &&
            it.memberState.value is CoreMemberState.Joined
        ) {
            // Once resolved as Joined, a Left event for this member is dropped. Only other states
            // move to Left here.
            return@modify
        }

        // kicked is true only if the MemberLeft kick response was handled before this event. If
        // the event comes first, kicked stays false.
        it.memberState = it.memberState.toResolved(
            CoreMemberState.Left(
                event.cid, event.body.member_id,
                reasonCode = event.body.reason?.code,
                localReject = it.kickResponseReceived
            )
        )
    } ?: this

    /**
     * Mark the hangup as received and store the SIP code reported by the platform
     */
    fun update(event: RTCHangupEvent, id: String) = modify(id) {
        it.hangupReceived = true
        // A repeated hangup overwrites the stored SIP code with the latest one.
        it.FS_SIP_Code = event.body.reason.sip_code
    }

    /**
     * A Kick operation to remove a CSMember was initiated for an Invite
     * with the request id used for success & error resolution
     */
    fun update(action: MemberKickRequest, id: String, requestId: String) = modify(id) {
        // The kick is pending as Left until a response or an error with this request id arrives.
        it.memberState = it.memberState.toPending(
            future = CoreMemberState.Left(action.cid, action.mid),
            requestId = requestId
        )
    }

    /**
     * Handle sending the RTCAnswer to the platform for joining
     * a Conversation for an Invite request
     */
    fun update(action: RTCAnswerRequest, id: String, requestId: String) = modify(id) {
        it.memberState = it.memberState.toPending(
            CoreMemberState.Joined(action.cid, action.mid), requestId
        )
    }

    /**
     * The reconciliation with the API for an Invite which is still
     * in InviteState resolves the member as Left and marks the hangup as received
     */
    fun update(action: InviteReconcile, id: String) = modify(id) {
        it.hangupReceived = true
        it.memberState = it.memberState.toResolved(
            CoreMemberState.Left(it.conversationId, it.memberId, "")
        )
    }

    /**
     * Remove an Invite from the map
     * @param id callId of the Invite to remove
     */
    fun update(action: InviteCleanup, id: String) = apply {
        // Removing an id that is not present leaves the map unchanged.
        invites.remove(id)
    }

    /**
     * Record that the kick response was received for an Invite
     */
    fun update(action: MemberLeft, callId: String) = modify(callId) {
        it.kickResponseReceived = true
    }

    /**
     * Handle the error for an Invite sendRequest Action
     */
    fun update(action: ErrorReport, callId: String) = modify(callId) {
        // Check if error is from an matching Invite request
        if (
            it.memberState is StateTransition.Pending &&
            it.memberState.requestId == action.src.meta.uuid
        ) {
            // The state fails only when the error belongs to the pending request, so an error from
            // an older request cannot fail a newer pending transition.
            it.memberState = it.memberState.toFailed(action.error)
        }

        // The Conversation no longer exists: treat the Invite as left
        if (
            action.src.body is GetConversationRequest &&
            (action.error as? CSError)?.code == "conversation:error:not-found" &&
            it.memberState.value is CoreMemberState.None
        ) {
            // A missing Conversation only ends an invite the user never acted on, where the member
            // state is still None. A pending or joined member is left alone.
            it.memberState = it.memberState.toResolved(
                CoreMemberState.Left(it.conversationId, it.memberId, "")
            )
            it.hangupReceived = true
        }
    }

    /**
     * Resolve the State of an Invite whose Conversation is inactive
     */
    fun update(action: GetConversation, callId: String) = modify(callId) {
        // An inactive Conversation likewise ends only an untouched invite. It also marks the
        // hangup so the invite is treated as ended.
        if (
            action.state == ConversationState.INACTIVE &&
            it.memberState.value == CoreMemberState.None
        ) {
            it.memberState = it.memberState.toResolved(
                CoreMemberState.Left(it.conversationId, it.memberId, "")
            )
            it.hangupReceived = true
        }
    }

    /**
     * rtcAnswerResponseReceived is always true by the check below, so whether this resolves Joined
     * depends only on memberJoinedReceived.
     */
    fun update(action: RTCAnswerResponse, callId: String) = modify(callId) {
        // Set RTCAnswer response received
        it.rtcAnswerResponseReceived = true

        // Check that the RTCAnswer has been sent & the platform has
        // responded with successful receipt of the sdp `rtc:answer`
        // and the corresponding Conversation event indicating successful peer connection
        if (it.rtcAnswerResponseReceived && it.memberJoinedReceived) {
            // Set the joined state of the Invite
            it.memberState = it.memberState.toResolved(
                CoreMemberState.Joined(it.conversationId, it.memberId)
            )
        }
    }
}
