/*
 * Drives the session lifecycle through the Redux store and reports outcomes by watching
 * SessionReducer state. Each public call checks the current session id, then dispatches actions
 * such as SocketConnect, DeleteSession, SocketDisconnect or UpdateSessionRequest. Create and
 * delete first register a one-shot subscription that unsubscribes itself and invokes the callback
 * once state reaches the expected shape. A permanent subscription set up in init follows
 * connection-status changes, forwards reconnect, reconnecting and session-error events to the
 * listener, and publishes reconnection-time metrics.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.DeleteSession
import com.solvidor.clientcore.core.actions.MetricsSuccessfullySent
import com.solvidor.clientcore.core.actions.MetricsWsReconnectionTime
import com.solvidor.clientcore.core.actions.MetricsWsReconnectionTimeReq
import com.solvidor.clientcore.core.actions.SessionNoActiveSessionError
import com.solvidor.clientcore.core.actions.SocketConnect
import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.SocketConnectionStatusWrapper
import com.solvidor.clientcore.core.actions.SocketDisconnect
import com.solvidor.clientcore.core.actions.SocketSetSession
import com.solvidor.clientcore.core.actions.SocketSetSessionId
import com.solvidor.clientcore.core.actions.UpdateSessionRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription
import com.solvidor.clientcore.utils.StateTransition

class SessionAPIImpl(
        val store: Store,
        loggerAdapter: LoggerAdapter
): SessionAPI {

    /**
     * The current listener for session events.
     */
    private var _sessionListener: SessionListener? = null

    private val logger = loggerAdapter.withTopic(Topic.Api.Session)

    init {
        // The connectionStatus local is captured by the StoredSubscription closure, so it keeps
        // the last handled status between state notifications.
        store.subscribe(SessionReducer::class) {
            // Last connection status that was handled, to react only on changes
            var connectionStatus: SocketConnectionStatusWrapper? = null

            StoredSubscription stored@{
                val newState = store.getState(SessionReducer::class)

                // Only the state field is compared, so updates that keep the same state are
                // ignored. The initial null differs from every state, so the first notification is
                // handled. States handled by else leave connectionStatus unchanged, so returning
                // from them to the last handled state triggers nothing.
                if(connectionStatus?.state != newState.connectionStatus.state) {
                    when(newState.connectionStatus.state) {
                        SocketConnectionStatus.Connected -> {
                            // The status is recorded before the early returns below, so a missing
                            // metric field cannot make the same transition be handled again.
                            connectionStatus = newState.connectionStatus

                            // Only a Connected state with an already Resolved session counts as a
                            // reconnection.
                            if(newState.sessionStatus is StateTransition.Resolved) {
                                _sessionListener?.onReconnection()

                                // The listener has already been notified at this point. The metric
                                // is sent only when the session id, first-retry time and retry
                                // count are all present.
                                val sessionId = newState.sessionStatus.value.id ?: return@stored
                                val timeOfFirstRetry = newState.timeOfFirstRetry ?: return@stored
                                val numberOfRetries = newState.retryNumber ?: return@stored

                                // Both values are in generateTimeStamp units; for example, a first
                                // retry at 1000 and a current time of 4500 gives 3500.
                                val reconnectionTime = generateTimeStamp().toLong() - timeOfFirstRetry.toLong()

                                store.dispatch(Action(
                                        MetricsWsReconnectionTimeReq(sessionId, reconnectionTime, numberOfRetries, "TIME_TO_RECONNECT_SUCCESS"),
                                        ActionMeta(callback = {
                                            when(it) {
                                                is MetricsWsReconnectionTime -> {
                                                    // A successful metrics result is acknowledged by
                                                    // dispatching MetricsSuccessfullySent. An Exception
                                                    // is only logged, and any other result is ignored.
                                                    store.dispatch(Action(MetricsSuccessfullySent(null, null)))
                                                }

                                                is Exception -> logger.e("Failed to publish socket reconnection metrics $it")
                                            }
                                        })
                                ))
                            }

                            connectionStatus = newState.connectionStatus
                        }

                        SocketConnectionStatus.Disconnected -> {
                            (newState.sessionStatus.value).reason?.let {
                                store.dispatch(Action(DeleteSession))
                                store.dispatch(Action(SocketDisconnect))

                                _sessionListener?.onSessionError(it)
                            }

                            connectionStatus = newState.connectionStatus
                        }

                        SocketConnectionStatus.Reconnecting -> {
                            if(newState.sessionStatus is StateTransition.Resolved) {
                                // Reconnecting is reported only while a session is Resolved.
                                _sessionListener?.onReconnecting()
                            }

                            connectionStatus = newState.connectionStatus
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * This one-shot watcher waits for the session to become Failed or Resolved and ignores pending
     * states. It unsubscribes before calling back, so the callback runs at most once.
     */
    internal fun onCreateSession(callback: (Exception?, String?) -> Unit) {

        var cleanup: (() -> Unit)? = null

        cleanup = store.subscribe(SessionReducer::class) {
            StoredSubscription {
                val newState = store.getState(SessionReducer::class)

                when(val sessionStatus = newState.sessionStatus) {
                    is StateTransition.Failed -> {
                        cleanup?.invoke()

                        // On failure, an open socket is disconnected so that no connection is left
                        // without a session.
                        if(newState.connectionStatus.state == SocketConnectionStatus.Connected) {
                            store.dispatch(Action(SocketDisconnect))
                        }

                        invokeCallbackWithError(sessionStatus.error.second, callback)
                    }
                    is StateTransition.Resolved -> {
                        cleanup?.invoke()
                        // The id passed to the callback may be null. SocketSetSessionId is
                        // dispatched only for a non-null id, after the callback has run.
                        callback(null, sessionStatus.value.id)

                        sessionStatus.value.id?.let { store.dispatch(Action(SocketSetSessionId(it))) }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun onDeleteSession(callback: (Exception?) -> Unit) {
        var cleanup: (() -> Unit)? = null

        cleanup = store.subscribe(SessionReducer::class) {
            val reducer = store.getState(SessionReducer::class)
            // This is captured when the subscription is registered, before deleteSession
            // dispatches anything. Completion then requires a real change to Disconnected, not a
            // state that was already there.
            val oldConnected = reducer.connectionStatus.state

            StoredSubscription {
                val newState = store.getState(SessionReducer::class)

                if (newState.sessionStatus.value.id == null
                        && newState.connectionStatus.state == SocketConnectionStatus.Disconnected
                        && newState.connectionStatus.state != oldConnected) {

                    cleanup?.invoke()
                    callback(null)
                }
            }
        }
    }

    private fun onDeleteSessionClientDisconnect(callback: (Exception?) -> Unit) {
        var cleanup: (() -> Unit)? = null

        cleanup = store.subscribe(SessionReducer::class) {
            StoredSubscription {
                val newReducer = store.getState(SessionReducer::class)

                // Completion depends only on the ClientDisconnected reason, and the callback is
                // always called with null.
                if (newReducer.reason == SocketConnectionFailedReason.ClientDisconnected) {
                    cleanup?.invoke()
                    callback(null)
                }
            }
        }
    }

    override fun createSession(token: String, sessionId: String?, callback: (Exception?, String?) -> Unit) {
        val currentReducer = store.getState(SessionReducer::class)
        // When a session already exists, it is torn down first; the new SocketConnect is
        // dispatched only after the disconnect is observed. The watcher is registered before the
        // teardown actions are dispatched.
        if (currentReducer.sessionStatus.value.id != null) {
            onDeleteSessionClientDisconnect { error ->
                if (error != null) {
                    invokeCallbackWithError(SessionNoActiveSessionError(), callback)
                } else {
                    onCreateSession(callback)
                    store.dispatch(Action(SocketConnect(token, sessionId)))
                }
            }

            store.dispatch(Action(DeleteSession))
            store.dispatch(Action(SocketDisconnect))
        } else {
            onCreateSession(callback)
            store.dispatch(Action(SocketConnect(token, sessionId)))
        }
    }

    override fun deleteSession(callback: (Exception?) -> Unit) {
        val currentReducer = store.getState(SessionReducer::class)
        val currentSessionId = currentReducer.sessionStatus.value.id
        // Without an active session id, the call fails at once with SessionNoActiveSessionError
        // and nothing is dispatched.
        if (currentSessionId == null) {
            invokeCallbackWithError(SessionNoActiveSessionError(), callback)
        } else {
            onDeleteSession(callback)
            store.dispatch(Action(DeleteSession))
            store.dispatch(Action(SocketDisconnect))
        }
    }

    override fun refreshSession(token: String, callback: (Exception?) -> Unit) {
        val currentReducer = store.getState(SessionReducer::class)
        val currentSessionId = currentReducer.sessionStatus.value.id
        if(currentSessionId == null) {
            invokeCallbackWithError(SessionNoActiveSessionError(), callback)
        } else {
            // Any result that is not an Exception counts as success. The new token is then stored
            // through SocketSetSession before the callback reports success.
            store.dispatch(Action(
                    UpdateSessionRequest(currentSessionId, token),
                    ActionMeta(callback = {
                        when(it) {
                            is Exception -> invokeCallbackWithError(it, callback)
                            else -> {
                                store.dispatch(Action(SocketSetSession(currentSessionId, token)))
                                callback(null)
                            }
                        }
                    })
            ))
        }
    }

    override fun setSessionListener(listener: SessionListener) {
        // Only one listener is kept, and a new one replaces the previous one.
        _sessionListener = listener
    }
}
