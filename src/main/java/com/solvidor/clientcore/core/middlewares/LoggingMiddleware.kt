/*
 * Logs every action at verbose level using its string form, then forwards it unchanged and returns
 * what next returns.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

internal fun loggingMiddleware(store: Store, logger: TopicLoggerAdapter):
        ((Action<*>) -> Action<*>) -> ((Action<*>) -> Action<*>) = { next ->
    { action: Action<*> ->
        logger.v(action) { "$action" }
        next(action)
    }
}
