/*
 * Routes each dispatched action to an InviteState update overload picked by the type of the
 * action's body. The key for each update comes from the event's channel id, the action meta's
 * entityId, or the callId of a cleanup or reconcile body. reduce works on the state passed in as a
 * parameter, not on the state field. It returns the result of update, or null when the body type
 * is not handled or no key can be found.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.ApiRequest
import com.solvidor.clientcore.core.actions.ApiResponse
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.GetConversation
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
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

//Invite Reducer is the reducer that handles Invites/Calls
class InviteReducer(logger: TopicLoggerAdapter?, override var state: InviteState = InviteState()) :
    Reducer<InviteState>(logger) {
    /**
     * Logs the starting state at verbose level, only when a logger was supplied.
     */
    init {
        logger?.v{"STATE INIT: $state"}
    }

    override fun copyState(): InviteState =
        state.copy()

    override fun reduce(
            action: Action<*>,
            state: InviteState): InviteState? =
        when {
            // A missing entityId falls back to an empty string, so update always receives a
            // non-null key.
            action.body is ErrorReport -> state.update(action.body, action.meta.entityId ?: "")
            action.body is SessionSuccessEvent -> state.update(action.body)
            // For invited, push-invited, joined and hangup events, a null channel id skips the
            // update and this branch yields null.
            action.body is MemberInvitedEvent -> action.body.body.channel.id?.let { state.update(action.body, it) }
            action.body is PushMemberInvitedEvent -> action.body.body.channel.id?.let { state.update(action.body, it) }
            action.body is MemberJoinedEvent -> action.body.body.channel.id?.let { state.update(action.body, it) }
            // Without a channel id, the first invite whose memberId equals the event's member_id
            // supplies the key. For example, invites {"c1" with memberId "m7"} and member_id "m7"
            // give "c1".
            action.body is MemberLeftEvent ->
                (action.body.body.channel.id
                    ?: state.invites.entries.firstOrNull { it.value.memberId == action.body.body.member_id }?.key).let {
                    if(it != null) {
                        state.update(action.body, it)
                    } else null
                }

            action.body is RTCHangupEvent -> action.body.body.channel.id?.let { state.update(action.body, it) }
            // The result of update is discarded, so this branch always yields null.
            action.body is InviteCleanup -> {
                state.update(action.body, action.body.callId)
                null
            }
            action.body is InviteReconcile -> {
                state.update(action.body, action.body.callId)
            }
            // Requests are keyed by entityId, or an empty string when it is missing, and also pass
            // the meta uuid. Any other ApiRequest type yields null.
            action.body is ApiRequest -> (action.meta.entityId ?: "").let {
                when (action.body) {
                    is MemberKickRequest -> state.update(action.body, it, action.meta.uuid)
                    is MemberJoinRequest -> state.update(action.body, it, action.meta.uuid)
                    is RTCAnswerRequest -> state.update(action.body, it, action.meta.uuid)
                    else -> null
                }
            }
            // Responses use the same key rule but pass no uuid.
            action.body is ApiResponse -> (action.meta.entityId ?: "").let {
                when (action.body) {
                    is GetConversation -> state.update(action.body, it)
                    is RTCAnswerResponse -> state.update(action.body, it)
                    is MemberLeft -> state.update(action.body, it)
                    else -> null
                }
            }
            else -> null
        }
}
