/*
 * Routes each dispatched action to the matching SessionState.update overload by the runtime type
 * of the action body, and returns the updated state, or null when the body has none of the listed
 * types. Only SocketConnect and SocketConnectEmptyTokenError also pass the action's meta uuid.
 * SessionState keeps that uuid as the pending request id so that a later SessionTimerEvent can be
 * matched to it.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.AuthorizationErrorEvent
import com.solvidor.clientcore.core.actions.DeleteSession
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MetricsSuccessfullySent
import com.solvidor.clientcore.core.actions.SessionExpiredTokenEvent
import com.solvidor.clientcore.core.actions.SessionInvalidEvent
import com.solvidor.clientcore.core.actions.SessionInvalidTokenEvent
import com.solvidor.clientcore.core.actions.SessionMaxOpenEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectEmptyTokenError
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

class SessionReducer(
    logger: TopicLoggerAdapter?,
    override var state: SessionState = SessionState(),
) : Reducer<SessionState>(logger) {

    /**
     * Uses the data-class copy, which is shallow, so fields such as sessionStatus and
     * connectionStatus still point to the same objects as the live state.
     */
    override fun copyState(): SessionState {
        return state.copy()
    }

    /**
     * Works on the state passed in, not on the state property. Each update overload mutates that
     * object and returns it, so a non-null result is the same instance as the argument.
     */
    override fun reduce(action: Action<*>, state: SessionState): SessionState? {
        val actionBody = action.body
        return when {
            actionBody is SocketStatus -> state.update(actionBody)
            actionBody is SocketConnect -> state.update(actionBody, action.meta.uuid)
            actionBody is SocketConnectEmptyTokenError -> state.update(actionBody, action.meta.uuid)
            actionBody is SessionSuccessEvent -> state.update(actionBody)
            actionBody is DeleteSession -> state.update(actionBody)
            actionBody is SocketSetSession -> state.update(actionBody)
            actionBody is SessionTimerEvent -> state.update(actionBody)
            actionBody is SessionInvalidTokenEvent -> state.update(actionBody)
            actionBody is SessionInvalidEvent -> state.update(actionBody)
            actionBody is SessionExpiredTokenEvent -> state.update(actionBody)
            actionBody is SessionMaxOpenEvent -> state.update(actionBody)
            actionBody is AuthorizationErrorEvent -> state.update(actionBody)
            actionBody is MemberInvitedEvent -> state.update(actionBody)
            actionBody is MemberJoinedEvent -> state.update(actionBody)
            actionBody is MetricsSuccessfullySent -> state.update(actionBody)
            else -> null
        }
    }

    /**
     * Logs the initial state at verbose level through SessionState.toString.
     */
    init {
        logger?.v { "STATE INIT: $state" }
    }
}
