/*
 * Builds a store middleware that turns socket actions into SocketClient calls and turns the
 * client's callbacks back into store actions. For a connect action, it builds a query string and
 * checks the token, host and path. It then connects and starts a 5000 ms timer whose event
 * disconnects the socket if the session is still pending. Session, disconnect and timeout actions
 * map to client calls. Every path, including caught errors, forwards the original action to next.
 */
package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.BuildKonfig
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.SessionTimerEvent
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectEmptyTokenError
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketDisconnect
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketSetSessionId
import com.solvidor.clientcore.core.actions.SocketStatus
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.utils.StateTransition

/**
 * Follows the curried middleware shape: given next, it returns a handler that takes an action and
 * returns whatever next returns for it.
 */
internal fun SocketConnectionMiddleware(
    store: Store,
    ws: SocketClient,
    logger: TopicLoggerAdapter
): (next: (Action<*>) -> Action<*>) -> (action: Action<*>) -> Action<*> {
    // The handler is an anonymous function so that the early returns below leave only the handler
    // and still forward the action.
    val middleware: (next: (Action<*>) -> Action<*>) -> (action: Action<*>) -> Action<*> = { next ->
        fun (action: Action<*>): Action<*> {
            logger.v(action) { "SocketConnectionMiddleware" }
            // The config state is read for every action, not just connect actions, because host,
            // path and SDK fields come from it.
            val state = store.getState(ConfigReducer::class) as ConfigState
            try {
                val actionAux = action.body
                if (actionAux is SocketConnect) {
                    val wsHost = state.wsHost
                    val wsPath = state.wsPath
                    val token = actionAux.token
                    val sessionId = actionAux.sessionId

                    // Query string of the connect parameters, entries with null values left out
                    val connectParams = mapOf(
                        "session_version" to "0.0.3",
                        "token" to token,
                        "SDK_version" to BuildKonfig.releaseVersion,
                        "SDK_name" to state.sdkName,
                        "acknowledge_events" to "true",
                        "session_id" to sessionId,
                        "OS_family" to state.osFamily,
                        "OS_revision" to state.osRevision
                    ).filterValues { it != null }
                        .entries
                        .joinToString("&") { "${it.key}=${it.value}" }

                    // Only an exactly empty token is rejected. The error is dispatched, no
                    // connection or timer starts, and the action still goes to next.
                    if (token == "") {
                        store.dispatch(Action(body = SocketConnectEmptyTokenError))
                        return next(action)
                    }

                    // A missing host or path only logs a warning, so neither a connection nor the
                    // response timer starts.
                    if (wsHost == null) {
                        logger.w { "Socket host missing (host=$wsHost, path=$wsPath)" }
                        return next(action)
                    }

                    if(wsPath == null) {
                        logger.w { "Socket path missing (host=$wsHost, path=$wsPath)" }
                        return next(action)
                    }

                    // The reconnection settings passed to connect come from the SocketConfig
                    // defaults: five attempts, delay 5 and randomization factor 0.75.
                    SocketConfig(
                        query = connectParams,
                        path = wsPath
                    ).apply {
                        ws.connect(
                            host = wsHost,
                            path = path,
                            reconnectionAttempts = reconnectionAttempts,
                            reconnectionDelay = reconnectionDelay,
                            randomizationFactor = randomizationFactor,
                            token = token,
                            sessionId = sessionId,
                            query = connectParams
                        )
                    }


                    // After 5000 ms, the timer dispatches a SessionTimerEvent that wraps this
                    // connect action. The SessionTimerEvent branch below turns that event into a
                    // disconnect if the session is still pending.
                    ws.startVerifyResponseTimer(5000) { store.dispatch(Action(body = SessionTimerEvent(action))) }
                } else if (actionAux is SocketSetSessionId) {
                    ws.setSocketSessionId(actionAux.sessionId)
                } else if (actionAux is SocketSetSession) {
                    ws.setConnectParamsSocketConfig(actionAux.sessionId, actionAux.token)
                } else if (actionAux is SocketDisconnect) {
                    // After disconnecting, the middleware itself dispatches a Disconnected status
                    // with reason ClientDisconnected and a null retry number.
                    ws.disconnect()
                    store.dispatch(
                        Action(
                            body = SocketStatus(
                                SocketConnectionStatus.Disconnected,
                                SocketConnectionFailedReason.ClientDisconnected,
                                generateTimeStamp(),
                                null
                            )
                        )
                    )
                } else if (actionAux is TimeoutAction) {
                    // Once the delay passes, the callback action is dispatched with the timeout
                    // action's own meta, so the meta carries over to it.
                    ws.startVerifyResponseTimer(actionAux.delay) { store.dispatch(Action(body = actionAux.callbackAction, meta = action.meta)) }
                } else if (actionAux is SessionTimerEvent) {
                    val sessionReducer = store.getState(SessionReducer::class) as SessionState
                    // Only a session still in a Pending transition is cut off; any other session
                    // status leaves the socket open.
                    if (sessionReducer.sessionStatus is StateTransition.Pending<*>) ws.disconnect()
                }
            } catch (error: Exception) {
                // Any exception thrown inside the try block is logged and reported as an
                // ErrorReport that wraps the failing action. Handling then falls through to next.
                logger.e { "Socket middleware error: ${error.message}" }
                store.dispatch(Action(body = ErrorReport(error, action)))
            }
            return next(action)
        }
    }
    // The delegate is assigned each time this function is called, so it replaces any delegate
    // previously set on the same client.
    ws.delegate = object : SocketClientDelegate {
        override fun didReceiveNewSocketConnectionStatusEvent(
            type: SocketConnectionStatus,
            reason: SocketConnectionFailedReason?,
            timestamp: Number,
            retryNumber: Int?
        ) {
            store.dispatch(
                Action(
                    body = SocketStatus(type, reason, timestamp, retryNumber)
                )
            )
        }

        override fun didReceiveNewSocketEvent(event: UnknownSocketEvent) {
            // Unrecognized socket events become the action body unchanged.
            store.dispatch(Action(body = event))
        }
    }
    return middleware
}
