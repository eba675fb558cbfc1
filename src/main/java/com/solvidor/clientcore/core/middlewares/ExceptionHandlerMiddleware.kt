package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.e
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store

/**
 * A middleware for handling exceptions thrown by any subsequent middlewares or reducers.
 *
 * This middleware listens to any exceptions thrown during the processing of subsequent
 * middleware functions or state reducers. If an exception occurs, this middleware
 * catches it and logs it along with a descriptive message. Additionally, it passes
 * an ErrorReport action on to the next middleware, allowing other parts of the application to
 * react based on the exception.
 *
 * @param store The store which the middleware is attached to.
 * @param logger The logger that will be used to log the exceptions.
 *
 * @return Returns a function that takes in the next middleware function or reducer
 *         and returns a function that processes the action.
 */
internal fun exceptionHandlerMiddleware(store: Store, logger: TopicLoggerAdapter):
        ((Action<*>) -> Action<*>) -> ((Action<*>) -> Action<out Actionable>) = { next ->
    { action: Action<*> ->
        try {
            // Only Exception is caught, so Errors still propagate to the caller.
            next(action)
        } catch (e: Exception) {
            logger.e(action) { "Exception while handling action: ${e.message}" }
            // The ErrorReport goes to the same next handler. If that also throws, the exception
            // leaves this middleware uncaught. The caller gets the ErrorReport result instead.
            next(Action(ErrorReport(e, action)))
        }
    }
}
