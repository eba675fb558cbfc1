/*
 * Turns changes to the last-modified invite into listener events and conversation fetches. It uses
 * a map of invite copies keyed by rtcId to tell new invites from updates. A new invite is cached
 * and announced when socket invites are enabled. It also dispatches a GetConversationRequest plus
 * a timed copy of that request whose callback is InviteTimeoutHandler. Later updates are compared
 * with the cached copy to detect answering elsewhere or a remote cancel, and an invite gone from
 * the store loses its entry.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.conversation.from
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta

internal class InviteCacheUpdate(
    private val api: VoiceAPIImpl,
    private val cache: MutableMap<String, Invite>,
) : () -> Unit {

    override fun invoke() {
        val store = api.store
        val inviteState = store.getState(InviteReducer::class) as InviteState
        val listener = api._listener

        val invite = if (inviteState.lastModified != null) inviteState.invites[inviteState.lastModified!!] else null
        var cancelReason: VoiceInviteCancelReason? = null

        if (inviteState.lastModified != null) {
            if (invite != null && cache[inviteState.lastModified!!] == null) {
                cache[invite.rtcId] = invite.copy()
                if ((api.store.getState(ConfigReducer::class) as ConfigState).enableWsInvites && invite.isSocketInvite) {
                    listener?.onCallInvite(invite.rtcId, invite.from.from() ?: "", invite.from.type)
                }
                api.store.dispatch(
                    Action(
                        GetConversationRequest(invite.conversationId),
                        ActionMeta(entityId = invite.rtcId),
                    ),
                )
                // The timed request is given this invocation's inviteState object, which the
                // handler checks if the request fails.
                api.store.dispatch(
                    Action(
                        TimeoutAction(
                            GetConversationRequest(invite.conversationId),
                            60000,
                        ),
                        ActionMeta(entityId = invite.rtcId, callback = InviteTimeoutHandler(inviteState, invite, api)),
                    ),
                )
            } else if (invite != null
                && invite.memberState.value is CoreMemberState.Joined
                && invite.memberState.requestId == null
                && cache[inviteState.lastModified!!]?.memberState?.value == CoreMemberState.None
            ) {
                // A join with no requestId, when the cached copy was still None, is reported as
                // AnsweredElsewhere.
                listener?.onCallInviteCancel(invite.rtcId, VoiceInviteCancelReason.AnsweredElsewhere)
            } else if (invite != null
                && (cache[inviteState.lastModified!!]?.memberState?.value == CoreMemberState.None
                    || cache[inviteState.lastModified!!]?.hangupReceived == false)
                && (invite.hangupReceived && invite.memberState.value is CoreMemberState.Left)
                && cache[inviteState.lastModified!!]?.memberState?.value !is CoreMemberState.Joined
            ) {
                // If hangup was received, but we're not in the wrong local reject scenario.
                // Then indicate to user that invite was cancelled.
                if (invite.memberState.value !is CoreMemberState.Left ||
                    (invite.memberState.value as CoreMemberState.Left).localReject != true
                ) {
                    // This branch needs a Left state with hangupReceived, where the cached copy
                    // was None or not yet hung up and was not Joined. A local reject leaves
                    // cancelReason null, so nothing is sent. REMOTE_REJECT is checked before
                    // FS_SIP_Code: reasonCode REMOTE_REJECT with code 487 gives RejectedElsewhere,
                    // any other reason with 487 gives RemoteTimeout, and the rest give
                    // RemoteCancel.
                    cancelReason = if ((invite.memberState.value as CoreMemberState.Left).reasonCode == "REMOTE_REJECT") {
                        VoiceInviteCancelReason.RejectedElsewhere
                    } else if (invite.FS_SIP_Code == 487) {
                        VoiceInviteCancelReason.RemoteTimeout
                    } else {
                        VoiceInviteCancelReason.RemoteCancel
                    }
                }
                if (cancelReason != null) {
                    listener?.onCallInviteCancel(invite.rtcId, cancelReason)
                }
            } else if (invite == null && cache[inviteState.lastModified!!] != null) {
                // Dropping the entry makes a later invite with the same id count as new again.
                cache.remove(inviteState.lastModified)
            }
        }
        if (invite != null) {
            // The snapshot is refreshed after every branch, so the next comparison sees this
            // update; for a new invite this repeats the earlier copy.
            cache[invite.rtcId] = invite.copy()
        }
    }
}
