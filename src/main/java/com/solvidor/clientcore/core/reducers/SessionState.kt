/*
 * Holds the client's session and socket-connection state and applies session actions to it in
 * place. Every update overload mutates this instance's var fields and returns this, so callers get
 * back the object they called it on. sessionStatus moves between the StateTransition variants
 * through the toPending, toResolved and toFailed helpers. The request id set when a connect goes
 * pending is later compared with timeout events. The socket status handler reads the previous
 * connectionStatus before overwriting it, so the order of its steps decides which inactive reason
 * is recorded.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.AuthorizationError
import com.solvidor.clientcore.core.actions.AuthorizationErrorEvent
import com.solvidor.clientcore.core.actions.DeleteSession
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MetricsSuccessfullySent
import com.solvidor.clientcore.core.actions.SessionEmptyTokenError
import com.solvidor.clientcore.core.actions.SessionExpiredTokenError
import com.solvidor.clientcore.core.actions.SessionExpiredTokenEvent
import com.solvidor.clientcore.core.actions.SessionInvalidError
import com.solvidor.clientcore.core.actions.SessionInvalidEvent
import com.solvidor.clientcore.core.actions.SessionInvalidTokenError
import com.solvidor.clientcore.core.actions.SessionInvalidTokenEvent
import com.solvidor.clientcore.core.actions.SessionMaxOpenEvent
import com.solvidor.clientcore.core.actions.SessionMaxOpenSessions
import com.solvidor.clientcore.core.actions.SessionSocketTransportError
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.SessionTimeoutError
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectEmptyTokenError
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketConnectionStatusWrapper
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.utils.StateTransition
import com.solvidor.clientcore.utils.toFailed
import com.solvidor.clientcore.utils.toMaskedString
import com.solvidor.clientcore.utils.toPending
import com.solvidor.clientcore.utils.toResolved

data class SessionState(
    var sessionStatus: StateTransition<out SessionStatus>
    = StateTransition.Resolved(SessionStatus.None),
    var connectionStatus: SocketConnectionStatusWrapper
    = SocketConnectionStatusWrapper(SocketConnectionStatus.Disconnected, null),
    var timeOfFirstRetry: Number? = null,
    var retryNumber: Int? = null,
    var reason: SocketConnectionFailedReason? = null,
    var token: String? = null,
    var applicationId: String? = null,
) {

    /**
     * Builds the string through toMaskedString from each field's string form, token included; this
     * is the text that state logging prints.
     */
    override fun toString(): String {

        return this.toMaskedString(mapOf(
            "sessionStatus" to sessionStatus.toString(),
            "connectionStatus" to connectionStatus.toString(),
            "timeOfFirstRetry" to timeOfFirstRetry.toString(),
            "retryNumber" to retryNumber.toString(),
            "reason" to reason.toString(),
            "token" to token.toString(),
            "applicationId" to applicationId.toString()
        ))
    }
    /**
     * Applies a socket status change: a disconnect first adjusts sessionStatus based on the old
     * connectionStatus, and the new status is stored after that. For example, Resolved Active with
     * id "s1", a previous state of Connected and reason PingTimeout give Resolved Inactive with
     * SessionErrorReason.PingTimeout.
     */
    fun update(action: SocketStatus): SessionState {

        if (action.status == SocketConnectionStatus.Disconnected) {
            when(sessionStatus){
                is StateTransition.Pending -> {
                    // A client-initiated disconnect during a pending connect leaves the pending
                    // status as it is; any other reason fails it with a transport error.
                    if (action.reason != SocketConnectionFailedReason.ClientDisconnected)
                        sessionStatus = sessionStatus.toFailed(SessionSocketTransportError())
                }
                is StateTransition.Resolved -> {
                    // A null or empty id means no session is established, so only a
                    // ClientDisconnected reason is recorded and sessionStatus is left alone.
                    if ((sessionStatus.value.id != null && sessionStatus.value.id == ""
                            || sessionStatus.value.id == null)) {
                        if (action.status == SocketConnectionStatus.Disconnected) {
                            if (action.reason == SocketConnectionFailedReason.ClientDisconnected) {
                                reason = action.reason
                            }
                        }
                    } else {
                        // connectionStatus here still holds the state from before this event,
                        // because it is replaced only near the end of the method.
                        if (connectionStatus.state == SocketConnectionStatus.Reconnecting)
                            sessionStatus = StateTransition.Resolved(SessionStatus.Inactive(null, null, SessionErrorReason.TransportClosed))

                        if (connectionStatus.state == SocketConnectionStatus.Connected)
                            // Any reason other than these three leaves the session status
                            // unchanged.
                            when(action.reason) {
                                SocketConnectionFailedReason.ServerDisconnected -> {
                                    sessionStatus = StateTransition.Resolved(
                                        SessionStatus.Inactive(null, null, SessionErrorReason.TokenExpired)
                                    )
                                }
                                SocketConnectionFailedReason.PingTimeout -> {
                                    sessionStatus = StateTransition.Resolved(
                                        SessionStatus.Inactive(null, null, SessionErrorReason.PingTimeout)
                                    )
                                }
                                SocketConnectionFailedReason.ClientNetworkError -> {
                                    sessionStatus = StateTransition.Resolved(
                                        SessionStatus.Inactive(null, null, SessionErrorReason.TransportClosed)
                                    )
                                }
                                else -> {}
                            }
                    }
                }
                is StateTransition.Failed -> {}
            }
        }

        // timeOfFirstRetry is set only on the first reconnect attempt and kept across later ones,
        // while retryNumber follows each event; MetricsSuccessfullySent can overwrite both.
        if (action.status == SocketConnectionStatus.Reconnecting) {
            connectionStatus = SocketConnectionStatusWrapper(SocketConnectionStatus.Reconnecting, generateTimeStamp())
            retryNumber = action.retryNumber
            if (timeOfFirstRetry==null) {
                timeOfFirstRetry = action.timestamp
            }
        }

        // Runs for every status, so the stored connectionStatus always ends with this event's
        // status and a fresh timestamp.
        connectionStatus = SocketConnectionStatusWrapper(action.status, generateTimeStamp())

        return this
    }

    /**
     * Passes through Pending with the action's uuid and fails at once, so the status ends Failed
     * with an empty-token error in a single update.
     */
    fun update(action: SocketConnectEmptyTokenError, uuid: String): SessionState {

        sessionStatus = sessionStatus
            .toPending(SessionStatus.None, uuid)
            .toFailed(SessionEmptyTokenError())

        return this
    }
    fun update(action: MetricsSuccessfullySent): SessionState {
        timeOfFirstRetry = action.timeOfFirstRetry
        retryNumber = action.retryNumber

        return this
    }

    /**
     * The pending value is a placeholder Active with empty strings until SessionSuccessEvent
     * resolves it. The uuid becomes the request id that SessionTimerEvent is compared with.
     */
    fun update(action: SocketConnect, uuid: String): SessionState {

        sessionStatus = sessionStatus.toPending(SessionStatus.Active("", SessionUser("", ""), null, ""), uuid)
        token = action.token

        return this
    }

    /**
     * Clears any recorded disconnect reason and resolves the session from the event body, mapping
     * api_key to apiKey and user_id plus name to SessionUser.
     */
    fun update(event: SessionSuccessEvent): SessionState {

        reason = null

        sessionStatus = sessionStatus.toResolved(SessionStatus.Active(
            id = event.body.id,
            apiKey = event.body.api_key,
            user = SessionUser(
                id = event.body.user_id,
                name = event.body.name
            )
        ))

        return this
    }

    /**
     * Fails only a pending connect whose request id equals the uuid of the timer's original
     * action. A timer that arrives after resolution or failure, or belongs to a different request,
     * changes nothing.
     */
    fun update(action: SessionTimerEvent): SessionState {

        if (sessionStatus is StateTransition.Pending
            && sessionStatus.requestId == action.originalAction.meta.uuid)
            sessionStatus = sessionStatus.toFailed(SessionTimeoutError())

        return this
    }

    /**
     * This and the following error events fail sessionStatus with no pending or request-id check,
     * whatever the current transition is.
     */
    fun update(action: SessionInvalidEvent): SessionState {

        sessionStatus = sessionStatus.toFailed(SessionInvalidError())

        return this
    }

    fun update(action: SessionInvalidTokenEvent): SessionState {
        sessionStatus = sessionStatus.toFailed(SessionInvalidTokenError())

        return this
    }
    fun update(action: AuthorizationErrorEvent): SessionState {
        sessionStatus = sessionStatus.toFailed(AuthorizationError())

        return this
    }
    fun update(action: SessionExpiredTokenEvent): SessionState {
        sessionStatus = sessionStatus.toFailed(SessionExpiredTokenError())

        return this
    }

    fun update(action: SessionMaxOpenEvent): SessionState {
        sessionStatus = sessionStatus.toFailed(SessionMaxOpenSessions())

        return this
    }

    /**
     * Resets to Resolved None directly rather than through a transition helper; the connection,
     * retry and applicationId fields are kept.
     */
    fun update(action: DeleteSession): SessionState {
        token = null
        sessionStatus = StateTransition.Resolved(SessionStatus.None)

        return this
    }

    /**
     * Stores the token only and does not touch sessionStatus.
     */
    fun update(action: SocketSetSession): SessionState {
        token = action.token

        return this
    }
    /**
     * Invited and joined events both write application_id, so the most recent event of either kind
     * wins.
     */
    fun update(action: MemberInvitedEvent): SessionState {
        applicationId = action.application_id
        return this
    }
    fun update(action: MemberJoinedEvent): SessionState {
        applicationId = action.application_id
        return this
    }
}
