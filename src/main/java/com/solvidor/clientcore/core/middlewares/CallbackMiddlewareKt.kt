/*
 * Middleware that, when an action's body is a CallbackAction, calls the carried function with its
 * value and then passes the action to next.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

@Suppress("unused", "UNUSED_PARAMETER")
internal fun CallbackMiddleware(store: Store, logger: TopicLoggerAdapter) = { next: (Action<*>) -> Action<*> ->
    { action: Action<*> ->
        logger.v(action) { "CallbackMiddleware" }
        // Run the callback carried by the action before passing the action on
        if (action.body is CallbackAction) {
            logger.d(action) { "Invoking callback for $action" }
            // This call runs synchronously before next. If it throws, next is never reached for
            // this action.
            action.body.fn(action.body.value)
        }
        // Actions of every other kind pass through unchanged.
        next(action)
    }
}
