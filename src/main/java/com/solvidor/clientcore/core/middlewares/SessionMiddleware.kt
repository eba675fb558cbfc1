/*
 * Forwards each action; for a SessionSuccessEvent, it then dispatches every pending event from its
 * body as a separate action, in list order.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

internal fun SessionMiddleware(store: Store, logger: TopicLoggerAdapter): ((Action<*>) -> Action<*>) -> ((Action<*>) -> Action<*>) {
    return { next ->
        { action: Action<*> ->
            logger.v(action) { "SessionMiddleware" }

            // next runs first, so the session event is handled downstream before its pending
            // events are dispatched. A null pending_events list dispatches nothing.
            val nextAction = next(action)

            if (action.body is SessionSuccessEvent) {
                (action.body as SessionSuccessEvent).body.pending_events?.forEach { pendingEvent ->
                    store.dispatch(Action(body = pendingEvent))
                }
            }

            // The result of next is returned, not the result of any pending-event dispatch.
            nextAction
        }
    }
}
