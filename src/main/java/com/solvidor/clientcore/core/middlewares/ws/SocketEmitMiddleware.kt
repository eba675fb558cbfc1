/*
 * Sends socket-emit actions over the socket client and reports failures back to the store as
 * ErrorReport actions. For an action whose body is a SocketEmitAction, it builds a payload and
 * emits it under the action's event name. Any failure to send, error or empty reply becomes a new
 * dispatched action. Every action, emitted or not, then continues to the next middleware.
 */
package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.SocketEmitAction
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

internal fun SocketEmitMiddleware(
    store: Store,
    ws: SocketClient,
    logger: TopicLoggerAdapter
): MiddlewareReceiver = { next ->
    { action ->
        logger.v(action) { "SocketEmitMiddleware" }
        (action.body as? SocketEmitAction?)?.let { msg ->
            try {
                // The action's meta uuid goes out as "tid" beside the encoded body.
                val data = mapOf(
                    "tid" to action.meta.uuid,
                    "body" to msg.encode()
                )
                val eventName = msg.eventName()
                ws.emit(eventName, data) { error, response ->
                    logger.d {
                        "Socket emit response: $response"
                    }
                    when {
                        // Only the error and null-response cases dispatch anything; a non-null
                        // response is just logged.
                        error != null -> {
                            logger.e { "Socket emit failed" }
                            store.dispatch(Action(ErrorReport(error, action)))
                        }
                        response == null -> {
                            logger.e { "Socket emit returned no response" }
                            store.dispatch(Action(ErrorReport(Exception("INVALID RESPONSE"), action)))
                        }
                    }
                }
            } catch (err: Exception) {
                // This catches failures thrown while building or emitting, not those reported
                // later through the callback.
                logger.e { "Socket emit could not be sent" }
                store.dispatch(Action(ErrorReport(err, action)))
            }
        }
        // This runs after the emit call returns, not after its callback.
        next(action)
    }
}
